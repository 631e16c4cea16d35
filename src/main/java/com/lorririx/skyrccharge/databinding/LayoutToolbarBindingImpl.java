/*
 * Keeps a toolbar layout's views in step with a ToolbarViewModel through data binding. The model's
 * observable fields drive the texts, icons, visibility, alpha and click commands of the eight
 * mapped views. Setting the model, or a change in any of its thirteen registered observables, sets
 * a bit in mDirtyFlags and schedules a rebind. executeBindings then snapshots and clears those
 * bits, re-registers listeners on the observables it reads, and writes only the views whose masks
 * match. Bits 0x2000 (model replaced) and 0x4000 (invalidateAll) appear in every mask, so either
 * one refreshes every view.
 */
package com.lorririx.skyrccharge.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorririx.module_base.binding.view.ViewAdapter;
import com.lorririx.module_base.command.BindingCommand;
import com.lorririx.skyrccharge.view.ToolbarViewModel;

/**
 * Concrete binding for the toolbar layout. btn1, btn2, toolbar and mToolbarViewModel come from
 * LayoutToolbarBinding; the five views without ids are kept here as mboundView fields.
 */
public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

  /**
   * Both are null because the layout has no included layouts and no extra id-only views for
   * mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit set of pending work. Bits 0x1 to 0x1000 match the observable slots 0 to 12, 0x2000 marks a
   * new view model and 0x4000 a full invalidation. The starting value -1 marks everything dirty
   * until the constructor's invalidateAll replaces it with 0x4000.
   */
  private long mDirtyFlags = -1L;

  /**
   * Views taken by position from the mapBindings array: index 1 takes the back click and left-icon
   * visibility, 2 the left text, 3 the title, 4 the second title and 7 the right text.
   */
  private final ImageView mboundView1;
  private final TextView mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;
  private final TextView mboundView7;

  public LayoutToolbarBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills an array of 8 views indexed by binding position; the
    // private constructor below unpacks that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
        sIncludes, sViewsWithIds));
  }

  private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 13 is the number of observable slots this binding may register, matching cases 0 to 12 in
    // onFieldChange. Indexes 5, 6 and 0 supply btn1, btn2 and the toolbar.
    super(bindingComponent, root, 13, (ImageView) bindings[5],
        (ImageView) bindings[6], (Toolbar) bindings[0]
        );
    // Clears the binding tags that mapBindings used to find each view, once the view has been
    // taken.
    this.btn1.setTag(null);
    this.btn2.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.toolbar.setTag(null);
    // Stores this binding on the root view, so later lookups of the binding from that view return
    // this instance.
    setRootTag(root);
    // Makes the first executeBindings refresh every view, because 0x4000 is in every mask.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 53: id of the toolbarViewModel variable
    if (53 == variableId) {
      setToolbarViewModel((ToolbarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToolbarViewModel(@Nullable ToolbarViewModel ToolbarViewModel) {
    this.mToolbarViewModel = ToolbarViewModel;
    synchronized(this) {
      // ORed in, so field bits that are already pending survive until the next pass.
      mDirtyFlags |= 0x2000L;
    }
    // Notifies listeners of this binding's own property 53 before scheduling the rebind.
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarViewModelLeftText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeToolbarViewModelRightIconVisibleObservable1((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeToolbarViewModelRightIcon1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeToolbarViewModelLeftIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onChangeToolbarViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeToolbarViewModelRightIcon((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 6 :
        return onChangeToolbarViewModelRightText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeToolbarViewModelLeftTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
      case 8 :
        return onChangeToolbarViewModelRightIconVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
      case 9 :
        return onChangeToolbarViewModelRightTextVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
      case 10 :
        return onChangeToolbarViewModelTitleSecondText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 11 :
        return onChangeToolbarViewModelIsAlpha((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 12 :
        return onChangeToolbarViewModelToolbarVisibleObservable((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the observable as a whole changed, which is how ObservableField and
   * ObservableInt report a set. Any other id returns false and schedules nothing. Every handler
   * below follows this pattern with its own bit, from 0x1 for slot 0 up to 0x1000 for slot 12.
   */
  private boolean onChangeToolbarViewModelLeftText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelLeftText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 1 is btn2's visibility source; its bit 0x2 selects mask 0x6002 in executeBindings.
   */
  private boolean onChangeToolbarViewModelRightIconVisibleObservable1(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModelRightIcon1(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon1, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModelLeftIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftIconVisibleObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModelRightIcon(androidx.databinding.ObservableField<java.lang.Integer> ToolbarViewModelRightIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModelRightText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelRightText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModelLeftTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelLeftTextVisibleObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModelRightIconVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightIconVisibleObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModelRightTextVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelRightTextVisibleObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModelTitleSecondText(androidx.databinding.ObservableField<java.lang.String> ToolbarViewModelTitleSecondText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarViewModelIsAlpha(androidx.databinding.ObservableField<java.lang.Boolean> ToolbarViewModelIsAlpha, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 12's bit 0x1000 is matched only by mask 0x7000, so this change rewrites only the
   * toolbar's visibility.
   */
  private boolean onChangeToolbarViewModelToolbarVisibleObservable(androidx.databinding.ObservableInt ToolbarViewModelToolbarVisibleObservable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass works on one model even if setToolbarViewModel
    // runs meanwhile.
    ToolbarViewModel toolbarViewModel = mToolbarViewModel;
    // When the model or a field is null, strings stay null, ints stay 0 and booleans stay false.
    // Since View.VISIBLE is 0, a null model leaves every visibility-driven view shown.
    ObservableField<String> toolbarViewModelLeftText = null;
    ObservableInt toolbarViewModelRightIconVisibleObservable1 = null;
    ObservableField<Integer> toolbarViewModelRightIcon1 = null;
    ObservableInt toolbarViewModelLeftIconVisibleObservable = null;
    ObservableField<String> toolbarViewModelTitleText = null;
    ObservableField<Integer> toolbarViewModelRightIcon = null;
    ObservableField<String> toolbarViewModelRightText = null;
    ObservableInt toolbarViewModelLeftTextVisibleObservable = null;
    ObservableInt toolbarViewModelRightIconVisibleObservable = null;
    ObservableInt toolbarViewModelRightTextVisibleObservable = null;
    ObservableField<String> toolbarViewModelTitleSecondText = null;
    ObservableField<Boolean> toolbarViewModelIsAlpha = null;
    ObservableInt toolbarViewModelToolbarVisibleObservable = null;
    String toolbarViewModelLeftTextGet = null;
    int toolbarViewModelRightIconVisibleObservable1Get = 0;
    BindingCommand toolbarViewModelRightTextOnClick = null;
    BindingCommand toolbarViewModelRightIconOnClick1 = null;
    BindingCommand toolbarViewModelLeftTextOnClick = null;
    BindingCommand toolbarViewModelBackOnClick = null;
    BindingCommand toolbarViewModelRightIconOnClick = null;
    int toolbarViewModelRightIcon1Get = 0;
    int toolbarViewModelLeftIconVisibleObservableGet = 0;
    String toolbarViewModelTitleTextGet = null;
    int toolbarViewModelRightIconGet = 0;
    String toolbarViewModelRightTextGet = null;
    int toolbarViewModelLeftTextVisibleObservableGet = 0;
    int toolbarViewModelRightIconVisibleObservableGet = 0;
    int toolbarViewModelRightTextVisibleObservableGet = 0;
    String toolbarViewModelTitleSecondTextGet = null;
    boolean toolbarViewModelTitleSecondTextGetEmpty = false;
    int toolbarViewModelTitleSecondTextVisibility = 0;
    boolean toolbarViewModelIsAlphaGet = false;
    float mboundView7Alpha = 0.0f;
    int toolbarViewModelToolbarVisibleObservableGet = 0;

    // 0x7fff covers all fifteen tracked bits; with none of them set there is nothing to read.
    if ((dirtyFlags & 0x7fffL) != 0) {


        // Mask 0x6001 is the leftText bit plus the model and invalidation bits. For example,
        // 0x2000 after setToolbarViewModel matches, while 0x40 from a rightText change does not.
        if ((dirtyFlags & 0x6001L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.leftText
                    toolbarViewModelLeftText = toolbarViewModel.leftText;
                }
                // updateRegistration moves slot 0's listener to the current leftText observable
                // and drops any listener on an earlier one. Null, as with no model, leaves the
                // slot unregistered. Every field block below repeats this with its own slot before
                // reading the value.
                updateRegistration(0, toolbarViewModelLeftText);


                // A non-null observable may still hold null, so leftText can reach setText as
                // null.
                if (toolbarViewModelLeftText != null) {
                    // read ToolbarViewModel.leftText.get()
                    toolbarViewModelLeftTextGet = toolbarViewModelLeftText.get();
                }
        }
        if ((dirtyFlags & 0x6002L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightIconVisibleObservable1
                    toolbarViewModelRightIconVisibleObservable1 = toolbarViewModel.rightIconVisibleObservable1;
                }
                updateRegistration(1, toolbarViewModelRightIconVisibleObservable1);


                if (toolbarViewModelRightIconVisibleObservable1 != null) {
                    // read ToolbarViewModel.rightIconVisibleObservable1.get()
                    toolbarViewModelRightIconVisibleObservable1Get = toolbarViewModelRightIconVisibleObservable1.get();
                }
        }
        // The click commands are plain fields with no registration. Reassigning them on the model
        // takes effect only when a new model is set or the binding is invalidated.
        if ((dirtyFlags & 0x6000L) != 0 && toolbarViewModel != null) {
                // read the click commands of ToolbarViewModel
                toolbarViewModelRightTextOnClick = toolbarViewModel.rightTextOnClick;
                toolbarViewModelRightIconOnClick1 = toolbarViewModel.rightIconOnClick1;
                toolbarViewModelLeftTextOnClick = toolbarViewModel.leftTextOnClick;
                toolbarViewModelBackOnClick = toolbarViewModel.backOnClick;
                toolbarViewModelRightIconOnClick = toolbarViewModel.rightIconOnClick;
        }
        // safeUnbox turns a null field or a null Integer into 0, so setRes is then called for btn2
        // with 0.
        if ((dirtyFlags & 0x6004L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightIcon1
                    toolbarViewModelRightIcon1 = toolbarViewModel.rightIcon1;
                }
                updateRegistration(2, toolbarViewModelRightIcon1);


                // read ToolbarViewModel.rightIcon1.get()
                toolbarViewModelRightIcon1Get = ViewDataBinding.safeUnbox(toolbarViewModelRightIcon1 != null ? toolbarViewModelRightIcon1.get() : null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.leftIconVisibleObservable
                    toolbarViewModelLeftIconVisibleObservable = toolbarViewModel.leftIconVisibleObservable;
                }
                updateRegistration(3, toolbarViewModelLeftIconVisibleObservable);


                if (toolbarViewModelLeftIconVisibleObservable != null) {
                    // read ToolbarViewModel.leftIconVisibleObservable.get()
                    toolbarViewModelLeftIconVisibleObservableGet = toolbarViewModelLeftIconVisibleObservable.get();
                }
        }
        if ((dirtyFlags & 0x6010L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.titleText
                    toolbarViewModelTitleText = toolbarViewModel.titleText;
                }
                updateRegistration(4, toolbarViewModelTitleText);


                if (toolbarViewModelTitleText != null) {
                    // read ToolbarViewModel.titleText.get()
                    toolbarViewModelTitleTextGet = toolbarViewModelTitleText.get();
                }
        }
        if ((dirtyFlags & 0x6020L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightIcon
                    toolbarViewModelRightIcon = toolbarViewModel.rightIcon;
                }
                updateRegistration(5, toolbarViewModelRightIcon);


                // read ToolbarViewModel.rightIcon.get()
                toolbarViewModelRightIconGet = ViewDataBinding.safeUnbox(toolbarViewModelRightIcon != null ? toolbarViewModelRightIcon.get() : null);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightText
                    toolbarViewModelRightText = toolbarViewModel.rightText;
                }
                updateRegistration(6, toolbarViewModelRightText);


                if (toolbarViewModelRightText != null) {
                    // read ToolbarViewModel.rightText.get()
                    toolbarViewModelRightTextGet = toolbarViewModelRightText.get();
                }
        }
        if ((dirtyFlags & 0x6080L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.leftTextVisibleObservable
                    toolbarViewModelLeftTextVisibleObservable = toolbarViewModel.leftTextVisibleObservable;
                }
                updateRegistration(7, toolbarViewModelLeftTextVisibleObservable);


                if (toolbarViewModelLeftTextVisibleObservable != null) {
                    // read ToolbarViewModel.leftTextVisibleObservable.get()
                    toolbarViewModelLeftTextVisibleObservableGet = toolbarViewModelLeftTextVisibleObservable.get();
                }
        }
        if ((dirtyFlags & 0x6100L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightIconVisibleObservable
                    toolbarViewModelRightIconVisibleObservable = toolbarViewModel.rightIconVisibleObservable;
                }
                updateRegistration(8, toolbarViewModelRightIconVisibleObservable);


                if (toolbarViewModelRightIconVisibleObservable != null) {
                    // read ToolbarViewModel.rightIconVisibleObservable.get()
                    toolbarViewModelRightIconVisibleObservableGet = toolbarViewModelRightIconVisibleObservable.get();
                }
        }
        if ((dirtyFlags & 0x6200L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.rightTextVisibleObservable
                    toolbarViewModelRightTextVisibleObservable = toolbarViewModel.rightTextVisibleObservable;
                }
                updateRegistration(9, toolbarViewModelRightTextVisibleObservable);


                if (toolbarViewModelRightTextVisibleObservable != null) {
                    // read ToolbarViewModel.rightTextVisibleObservable.get()
                    toolbarViewModelRightTextVisibleObservableGet = toolbarViewModelRightTextVisibleObservable.get();
                }
        }
        // Null and empty strings both count as empty and hide the second title with GONE. For
        // example, "" gives GONE, while any non-empty text gives VISIBLE.
        if ((dirtyFlags & 0x6400L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.titleSecondText
                    toolbarViewModelTitleSecondText = toolbarViewModel.titleSecondText;
                }
                updateRegistration(10, toolbarViewModelTitleSecondText);


                if (toolbarViewModelTitleSecondText != null) {
                    // read ToolbarViewModel.titleSecondText.get()
                    toolbarViewModelTitleSecondTextGet = toolbarViewModelTitleSecondText.get();
                }


                // read TextUtils.isEmpty(ToolbarViewModel.titleSecondText.get())
                toolbarViewModelTitleSecondTextGetEmpty = TextUtils.isEmpty(toolbarViewModelTitleSecondTextGet);
            if((dirtyFlags & 0x6400L) != 0) {
                if(toolbarViewModelTitleSecondTextGetEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read TextUtils.isEmpty(ToolbarViewModel.titleSecondText.get()) ? View.GONE : View.VISIBLE
                toolbarViewModelTitleSecondTextVisibility = ((toolbarViewModelTitleSecondTextGetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6800L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.isAlpha
                    toolbarViewModelIsAlpha = toolbarViewModel.isAlpha;
                }
                // safeUnbox below maps a null field or value to false. For example, an unset
                // isAlpha leaves the right text dimmed at 0.5f alpha.
                updateRegistration(11, toolbarViewModelIsAlpha);


                // read ToolbarViewModel.isAlpha.get()
                toolbarViewModelIsAlphaGet = ViewDataBinding.safeUnbox(toolbarViewModelIsAlpha != null ? toolbarViewModelIsAlpha.get() : null);
            if((dirtyFlags & 0x6800L) != 0) {
                if(toolbarViewModelIsAlphaGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read ToolbarViewModel.isAlpha.get() ? 1.0f : 0.5f
                mboundView7Alpha = ((toolbarViewModelIsAlphaGet) ? (1.0f) : (0.5f));
        }
        if ((dirtyFlags & 0x7000L) != 0) {

                if (toolbarViewModel != null) {
                    // read ToolbarViewModel.toolbarVisibleObservable
                    toolbarViewModelToolbarVisibleObservable = toolbarViewModel.toolbarVisibleObservable;
                }
                updateRegistration(12, toolbarViewModelToolbarVisibleObservable);


                if (toolbarViewModelToolbarVisibleObservable != null) {
                    // read ToolbarViewModel.toolbarVisibleObservable.get()
                    toolbarViewModelToolbarVisibleObservableGet = toolbarViewModelToolbarVisibleObservable.get();
                }
        }
    }
    // Writes happen after all reads. Each one is guarded by the same mask as the read that
    // produced its value, so a view is touched only when its source could have changed.
    if ((dirtyFlags & 0x6100L) != 0) {

        // The observable's int goes straight to setVisibility, so the model must hold
        // View.VISIBLE, INVISIBLE or GONE. rightIconVisibleObservable drives btn1, while
        // rightIconVisibleObservable1 drives btn2.
        this.btn1.setVisibility(toolbarViewModelRightIconVisibleObservableGet);
    }
    // btn1 and btn2 get the two right-icon commands, mboundView1 gets backOnClick, mboundView2
    // gets leftTextOnClick and mboundView7 gets rightTextOnClick.
    if ((dirtyFlags & 0x6000L) != 0) {

        ViewAdapter.onClickCommand(this.btn1, toolbarViewModelRightIconOnClick);
        ViewAdapter.onClickCommand(this.btn2, toolbarViewModelRightIconOnClick1);
        ViewAdapter.onClickCommand(this.mboundView1, toolbarViewModelBackOnClick);
        ViewAdapter.onClickCommand(this.mboundView2, toolbarViewModelLeftTextOnClick);
        ViewAdapter.onClickCommand(this.mboundView7, toolbarViewModelRightTextOnClick);
    }
    // btn1 takes rightIcon and btn2 takes rightIcon1; a null field passes 0.
    if ((dirtyFlags & 0x6020L) != 0) {

        com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn1, toolbarViewModelRightIconGet);
    }
    if ((dirtyFlags & 0x6002L) != 0) {

        this.btn2.setVisibility(toolbarViewModelRightIconVisibleObservable1Get);
    }
    if ((dirtyFlags & 0x6004L) != 0) {

        com.lorririx.library.binding.image.ViewAdapter.setRes(this.btn2, toolbarViewModelRightIcon1Get);
    }
    if ((dirtyFlags & 0x6008L) != 0) {

        this.mboundView1.setVisibility(toolbarViewModelLeftIconVisibleObservableGet);
    }
    // mboundView2 gets its text from leftText and its visibility from leftTextVisibleObservable,
    // in separate blocks with separate bits.
    if ((dirtyFlags & 0x6001L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView2, toolbarViewModelLeftTextGet);
    }
    if ((dirtyFlags & 0x6080L) != 0) {

        this.mboundView2.setVisibility(toolbarViewModelLeftTextVisibleObservableGet);
    }
    if ((dirtyFlags & 0x6010L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, toolbarViewModelTitleTextGet);
    }
    // Text and visibility of the second title share one mask, because the visibility is derived
    // from the same string.
    if ((dirtyFlags & 0x6400L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView4, toolbarViewModelTitleSecondTextGet);
        this.mboundView4.setVisibility(toolbarViewModelTitleSecondTextVisibility);
    }
    if ((dirtyFlags & 0x6040L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView7, toolbarViewModelRightTextGet);
    }
    if ((dirtyFlags & 0x6800L) != 0) {

        // setAlpha exists only from API level 11, so older builds skip the dimming.
        if (getBuildSdkInt() >= 11) {
            this.mboundView7.setAlpha(mboundView7Alpha);
        }
    }
    // mboundView7 gets text, alpha and visibility from three separate observables, and each is
    // rewritten only when its own bit is set.
    if ((dirtyFlags & 0x6200L) != 0) {

        this.mboundView7.setVisibility(toolbarViewModelRightTextVisibleObservableGet);
    }
    // Setting the toolbar root to GONE also hides every child, whatever visibility the child
    // itself was given.
    if ((dirtyFlags & 0x7000L) != 0) {

        this.toolbar.setVisibility(toolbarViewModelToolbarVisibleObservableGet);
    }
  }
}
