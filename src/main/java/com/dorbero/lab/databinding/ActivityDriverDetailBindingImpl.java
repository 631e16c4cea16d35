/*
 * Binds a driver detail screen to a DriverDetailsViewModel: twenty-three observable fields on the
 * model drive text, visibility, a text color, an arrow drawable and four click commands on views
 * found by index in the inflated layout. Each observable change sets one bit in mDirtyFlags and
 * asks for a rebind. executeBindings then snapshots and clears those bits, re-reads only the
 * sections whose masks match, and writes only the views those sections feed. Bit 23 marks a new
 * view model and bit 24 a full invalidation; every section mask contains both, so either one
 * re-reads and re-registers everything.
 */
package com.dorbero.lab.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbero.lab.BR;
import com.dorbero.lab.R;
import com.dorbero.lab.model.detail.DriverDetailsViewModel;
import com.lorririx.library.binding.view.ViewAdapter;
import com.lorririx.library.command.BindingCommand;

public class ActivityDriverDetailBindingImpl extends ActivityDriverDetailBinding {

    /**
     * Null because the layout includes no other layouts; mapBindings still takes the argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps four view ids to slots 41 to 44 of the 45-entry array that mapBindings fills, so the
     * constructor can hand those views to the base class by index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_session_info, 41);
        sViewsWithIds.put(R.id.layout_time, 42);
        sViewsWithIds.put(R.id.rv_normal_lap_list, 43);
        sViewsWithIds.put(R.id.rv_fp_lap_list, 44);
    }

    /**
     * Views without ids, held by their slot in the bindings array; the number in each name is that
     * slot, as the constructor's casts show, and each view is written only in executeBindings.
     */
    private final LinearLayout mboundView0;
    private final ImageView mboundView1;
    private final ImageView mboundView10;
    private final LinearLayout mboundView16;
    private final LinearLayout mboundView18;
    private final TextView mboundView2;
    private final LinearLayout mboundView20;
    private final TextView mboundView21;
    private final LinearLayout mboundView22;
    private final TextView mboundView23;
    private final LinearLayout mboundView24;
    private final TextView mboundView29;
    private final TextView mboundView3;
    private final TextView mboundView31;
    private final View mboundView33;
    private final LinearLayout mboundView34;
    private final TextView mboundView35;
    private final TextView mboundView36;
    private final View mboundView37;
    private final TextView mboundView39;
    private final ImageView mboundView4;
    private final ImageView mboundView5;
    private final LinearLayout mboundView8;
    private final RelativeLayout mboundView9;

    /**
     * mapBindings walks the root's view tree once into a 45-slot array, which the private
     * constructor then unpacks by index.
     */
    public ActivityDriverDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The 23 passed to the base class is the count of observable slots, ids 0 to 22, that
     * onFieldChange and updateRegistration use; the casts that follow fill the base class's view
     * fields in the order its constructor declares them.
     */
    private ActivityDriverDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[38]
            , (LinearLayout) bindings[41]
            , (LinearLayout) bindings[42]
            , (RecyclerView) bindings[44]
            , (RecyclerView) bindings[43]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (TextView) bindings[28]
            , (TextView) bindings[15]
            , (TextView) bindings[32]
            , (TextView) bindings[26]
            , (TextView) bindings[13]
            , (TextView) bindings[27]
            , (TextView) bindings[14]
            , (TextView) bindings[30]
            , (TextView) bindings[25]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the layout tags that mapBindings used to locate each view, so the bound views
        // carry no tag afterwards.
        this.layoutFpList.setTag(null);
        this.layoutLandscapeStats.setTag(null);
        this.layoutNormalList.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView29 = (TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (View) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (LinearLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (TextView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (View) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        // These tv fields come from the base class and are cleared the same way as the locally
        // held views.
        this.tvAvg10ValueLandscape.setTag(null);
        this.tvAvg5ValueLandscape.setTag(null);
        this.tvAvgLapValue.setTag(null);
        this.tvAvgLapValueLandscape.setTag(null);
        this.tvBest10LapsValue.setTag(null);
        this.tvBest2LapsValue.setTag(null);
        this.tvBest2LapsValueLandscape.setTag(null);
        this.tvBest3LapsValue.setTag(null);
        this.tvBest3LapsValueLandscape.setTag(null);
        this.tvBest5LapsValue.setTag(null);
        this.tvBestLapValue.setTag(null);
        this.tvBestLapValueLandscape.setTag(null);
        this.tvRaceTime.setTag(null);
        this.tvStatus.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then sets only bit 24,
        // which every section mask contains, so the first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000000L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DriverDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DriverDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 23 makes the next executeBindings re-read every observable from the new model
            // and move each registration from the old model's fields to the new ones.
            mDirtyFlags |= 0x800000L;
        }
        // Tells listeners on the binding itself that the variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarId((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFreePractice((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLab2((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowStats((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAvgLapTime((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelRaceTimeGreenColor((ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowAvgSpeed((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsDetailedData((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelSpeedUnit((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelBestLapTime((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelBest3LapsTime((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelForecastTime((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelStatusText((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelLab3Title((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeViewModelForecastLaps((ObservableField<String>) object, fieldId);
            case 15 :
                return onChangeViewModelShowForecastInfo((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelDriverName((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelLab3((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeViewModelBest2LapsTime((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelIsLandScape((ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelLab2Title((ObservableField<String>) object, fieldId);
            case 21 :
                return onChangeViewModelShowForecast((ObservableBoolean) object, fieldId);
            case 22 :
                return onChangeViewModelRaceTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id an ObservableField or ObservableBoolean reports
     * when its value is set; any other property id returns false and sets nothing. Returning true
     * tells the base class to schedule a rebind.
     */
    private boolean onChangeViewModelCarId(ObservableField<String> ViewModelCarId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects the free-practice section, which drives four visibilities at once.
     */
    private boolean onChangeViewModelIsFreePractice(ObservableBoolean ViewModelIsFreePractice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLab2(ObservableField<String> ViewModelLab2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in the landscape mask 0x1880088 but not in the portrait mask 0x1880080, so a
     * stats toggle re-evaluates only the landscape stats panel.
     */
    private boolean onChangeViewModelShowStats(ObservableBoolean ViewModelShowStats, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvgLapTime(ObservableField<String> ViewModelAvgLapTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Drives only the race time text color; the race time text itself has its own bit, 0x400000.
     */
    private boolean onChangeViewModelRaceTimeGreenColor(ObservableField<Boolean> ViewModelRaceTimeGreenColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowAvgSpeed(ObservableBoolean ViewModelIsShowAvgSpeed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds the arrow drawable and both detail panels through masks 0x1800080, 0x1880080
     * and 0x1880088.
     */
    private boolean onChangeViewModelIsDetailedData(ObservableBoolean ViewModelIsDetailedData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpeedUnit(ObservableField<String> ViewModelSpeedUnit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBestLapTime(ObservableField<String> ViewModelBestLapTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBest3LapsTime(ObservableField<String> ViewModelBest3LapsTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForecastTime(ObservableField<String> ViewModelForecastTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(ObservableField<String> ViewModelStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLab3Title(ObservableField<String> ViewModelLab3Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForecastLaps(ObservableField<String> ViewModelForecastLaps, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowForecastInfo(ObservableBoolean ViewModelShowForecastInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDriverName(ObservableField<String> ViewModelDriverName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLab3(ObservableField<String> ViewModelLab3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBest2LapsTime(ObservableField<String> ViewModelBest2LapsTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 feeds both orientation panels through masks 0x1880080 and 0x1880088.
     */
    private boolean onChangeViewModelIsLandScape(ObservableBoolean ViewModelIsLandScape, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLab2Title(ObservableField<String> ViewModelLab2Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200000 drives one shared visibility for four views.
     */
    private boolean onChangeViewModelShowForecast(ObservableBoolean ViewModelShowForecast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRaceTime(ObservableField<String> ViewModelRaceTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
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
        // Read once so every section uses the same model even if setViewModel runs during the
        // bind.
        DriverDetailsViewModel viewModel = mViewModel;
        int viewModelShowForecastViewVISIBLEViewGONE;
        String viewModelRaceTime;
        int raceTimeColor;
        int viewModelIsShowAvgSpeedViewVISIBLEViewGONE;
        BindingCommand<Void> viewModelSetClick;
        BindingCommand<Void> viewModelBackClick;
        BindingCommand<Void> viewModelDetailedDataClick;
        Drawable detailedDataArrow;
        String viewModelStatusText;
        String viewModelBest2LapsTime;
        String viewModelDriverName;
        boolean isLandScape;
        int viewModelIsFreePracticeViewVISIBLEViewGONE;
        boolean notLandScape;
        ObservableBoolean viewModelIsDetailedData;
        int viewModelIsFreePracticeViewGONEViewVISIBLE;
        int normalListVisibility;
        String viewModelSpeedUnit;
        String viewModelLab3Title;
        String viewModelLab2Title;
        boolean isDetailedData;
        BindingCommand<Void> viewModelRotateClick;
        String viewModelCarId;
        int viewModelShowForecastInfoViewVISIBLEViewGONE;
        String viewModelForecastLaps;
        String viewModelForecastTime;
        String viewModelLab3;
        String viewModelLab2;
        String viewModelAvgLapTime;
        String viewModelBest3LapsTime;
        String viewModelBestLapTime;
        // 0x1ffffff covers bits 0 to 24; if none is set, the else branch gives each local a
        // default and no write below runs, because each write mask then fails.
        if ((dirtyFlags & 0x1ffffffL) != 0) {

                // Pattern for each section: run if its own bit, bit 23 or bit 24 is set; fetch the
                // observable, pass it to updateRegistration under its slot so later changes reach
                // onFieldChange, and read its value, using null or false when the model or field
                // is null.
                if ((dirtyFlags & 0x1800001L) != 0) {
                        ObservableField<String> carId = viewModel != null ? viewModel.getCarId() : null;
                        updateRegistration(0, carId);
                        viewModelCarId = carId != null ? carId.get() : null;
                } else {
                        viewModelCarId = null;
                }
                // The commands are plain getters with no observable, so they refresh only when the
                // model is replaced or everything is invalidated, never from a field change.
                if ((dirtyFlags & 0x1800000L) != 0 && viewModel != null) {
                        viewModelSetClick = viewModel.getSetClick();
                        viewModelRotateClick = viewModel.getRotateClick();
                        viewModelBackClick = viewModel.getBackClick();
                        viewModelDetailedDataClick = viewModel.getDetailedDataClick();
                } else {
                        viewModelSetClick = null;
                        viewModelRotateClick = null;
                        viewModelBackClick = null;
                        viewModelDetailedDataClick = null;
                }
                // Example: isFreePractice true gives layoutFpList VISIBLE, layoutNormalList GONE,
                // and GONE for mboundView8 and tvStatus; false, including a null field, gives the
                // reverse.
                long freePracticeFlags = dirtyFlags & 0x1800002L;
                if (freePracticeFlags != 0) {
                        ObservableBoolean freePractice = viewModel != null ? viewModel.isFreePractice() : null;
                        updateRegistration(1, freePractice);
                        boolean isFreePractice = freePractice != null ? freePractice.get() : false;
                        // The ORed constants record the chosen branch as extra bits in the local
                        // copy only; none of the free-practice bits is tested later in this
                        // method.
                        if (freePracticeFlags != 0) {
                                dirtyFlags |= isFreePractice ? 281749854617600L : 140874927308800L;
                        }
                        viewModelIsFreePracticeViewGONEViewVISIBLE = isFreePractice ? View.GONE : View.VISIBLE;
                        boolean notFreePractice = !isFreePractice;
                        viewModelIsFreePracticeViewVISIBLEViewGONE = isFreePractice ? View.VISIBLE : View.GONE;
                        if ((dirtyFlags & 0x1800002L) != 0) {
                                dirtyFlags |= notFreePractice ? 17179869184L : 8589934592L;
                        }
                        normalListVisibility = notFreePractice ? View.VISIBLE : View.GONE;
                } else {
                        // Zero equals View.VISIBLE, but these values reach views only under mask
                        // 0x1800002, and when that mask matches this branch did not run.
                        viewModelIsFreePracticeViewVISIBLEViewGONE = 0;
                        viewModelIsFreePracticeViewGONEViewVISIBLE = 0;
                        normalListVisibility = 0;
                }
                if ((dirtyFlags & 0x1800004L) != 0) {
                        ObservableField<String> lab2 = viewModel != null ? viewModel.getLab2() : null;
                        updateRegistration(2, lab2);
                        viewModelLab2 = lab2 != null ? lab2.get() : null;
                } else {
                        viewModelLab2 = null;
                }
                // Average lap time goes to both the portrait and landscape average fields further
                // down.
                if ((dirtyFlags & 0x1800010L) != 0) {
                        ObservableField<String> avgLapTime = viewModel != null ? viewModel.getAvgLapTime() : null;
                        updateRegistration(4, avgLapTime);
                        viewModelAvgLapTime = avgLapTime != null ? avgLapTime.get() : null;
                } else {
                        viewModelAvgLapTime = null;
                }
                long raceTimeColorFlags = dirtyFlags & 0x1800020L;
                if (raceTimeColorFlags != 0) {
                        ObservableField<Boolean> raceTimeGreenColor = viewModel != null ? viewModel.getRaceTimeGreenColor() : null;
                        updateRegistration(5, raceTimeGreenColor);
                        // safeUnbox turns a null Boolean into false, so a missing field yields the
                        // red color; getColorFromResource resolves the color against tvRaceTime.
                        boolean isGreen = ViewDataBinding.safeUnbox(raceTimeGreenColor != null ? raceTimeGreenColor.get() : null);
                        if (raceTimeColorFlags != 0) {
                                dirtyFlags |= isGreen ? 70368744177664L : 35184372088832L;
                        }
                        raceTimeColor = getColorFromResource(tvRaceTime, isGreen ? R.color.rt_green_color : R.color.rt_text_red_color);
                } else {
                        raceTimeColor = 0;
                }
                long avgSpeedFlags = dirtyFlags & 0x1800040L;
                if (avgSpeedFlags != 0) {
                        ObservableBoolean showAvgSpeed = viewModel != null ? viewModel.isShowAvgSpeed() : null;
                        updateRegistration(6, showAvgSpeed);
                        boolean isShowAvgSpeed = showAvgSpeed != null ? showAvgSpeed.get() : false;
                        if (avgSpeedFlags != 0) {
                                dirtyFlags |= isShowAvgSpeed ? 1125899906842624L : 562949953421312L;
                        }
                        viewModelIsShowAvgSpeedViewVISIBLEViewGONE = isShowAvgSpeed ? View.VISIBLE : View.GONE;
                } else {
                        viewModelIsShowAvgSpeedViewVISIBLEViewGONE = 0;
                }
                // viewModelIsDetailedData and isDetailedData are declared outside this block
                // because the orientation sections after it need them as well.
                long detailedDataFlags = dirtyFlags & 0x1800080L;
                if (detailedDataFlags != 0) {
                        viewModelIsDetailedData = viewModel != null ? viewModel.isDetailedData() : null;
                        updateRegistration(7, viewModelIsDetailedData);
                        isDetailedData = viewModelIsDetailedData != null ? viewModelIsDetailedData.get() : false;
                        if (detailedDataFlags != 0) {
                                dirtyFlags |= isDetailedData ? 0x40000000000L : 0x20000000000L;
                        }
                        // Top arrow when detailed data is on, bottom arrow otherwise, loaded with
                        // the context of the image view it goes into.
                        detailedDataArrow = AppCompatResources.getDrawable(mboundView10.getContext(), isDetailedData ? R.drawable.ic_top_arrow : R.drawable.ic_bottom_arrow);
                } else {
                        detailedDataArrow = null;
                        viewModelIsDetailedData = null;
                        isDetailedData = false;
                }
                // The speed unit is text for mboundView39, whose visibility comes separately from
                // the show-avg-speed section.
                if ((dirtyFlags & 0x1800100L) != 0) {
                        ObservableField<String> speedUnit = viewModel != null ? viewModel.getSpeedUnit() : null;
                        updateRegistration(8, speedUnit);
                        viewModelSpeedUnit = speedUnit != null ? speedUnit.get() : null;
                } else {
                        viewModelSpeedUnit = null;
                }
                if ((dirtyFlags & 0x1800200L) != 0) {
                        ObservableField<String> bestLapTime = viewModel != null ? viewModel.getBestLapTime() : null;
                        updateRegistration(9, bestLapTime);
                        viewModelBestLapTime = bestLapTime != null ? bestLapTime.get() : null;
                } else {
                        viewModelBestLapTime = null;
                }
                if ((dirtyFlags & 0x1800400L) != 0) {
                        ObservableField<String> best3LapsTime = viewModel != null ? viewModel.getBest3LapsTime() : null;
                        updateRegistration(10, best3LapsTime);
                        viewModelBest3LapsTime = best3LapsTime != null ? best3LapsTime.get() : null;
                } else {
                        viewModelBest3LapsTime = null;
                }
                if ((dirtyFlags & 0x1800800L) != 0) {
                        ObservableField<String> forecastTime = viewModel != null ? viewModel.getForecastTime() : null;
                        updateRegistration(11, forecastTime);
                        viewModelForecastTime = forecastTime != null ? forecastTime.get() : null;
                } else {
                        viewModelForecastTime = null;
                }
                if ((dirtyFlags & 0x1801000L) != 0) {
                        ObservableField<String> statusText = viewModel != null ? viewModel.getStatusText() : null;
                        updateRegistration(12, statusText);
                        viewModelStatusText = statusText != null ? statusText.get() : null;
                } else {
                        viewModelStatusText = null;
                }
                if ((dirtyFlags & 0x1802000L) != 0) {
                        ObservableField<String> lab3Title = viewModel != null ? viewModel.getLab3Title() : null;
                        updateRegistration(13, lab3Title);
                        viewModelLab3Title = lab3Title != null ? lab3Title.get() : null;
                } else {
                        viewModelLab3Title = null;
                }
                if ((dirtyFlags & 0x1804000L) != 0) {
                        ObservableField<String> forecastLaps = viewModel != null ? viewModel.getForecastLaps() : null;
                        updateRegistration(14, forecastLaps);
                        viewModelForecastLaps = forecastLaps != null ? forecastLaps.get() : null;
                } else {
                        viewModelForecastLaps = null;
                }
                // One visibility value shared by mboundView20, mboundView33 and mboundView34.
                long forecastInfoFlags = dirtyFlags & 0x1808000L;
                if (forecastInfoFlags != 0) {
                        ObservableBoolean showForecastInfo = viewModel != null ? viewModel.getShowForecastInfo() : null;
                        updateRegistration(15, showForecastInfo);
                        boolean isShowForecastInfo = showForecastInfo != null ? showForecastInfo.get() : false;
                        if (forecastInfoFlags != 0) {
                                dirtyFlags |= isShowForecastInfo ? 67108864L : 33554432L;
                        }
                        viewModelShowForecastInfoViewVISIBLEViewGONE = isShowForecastInfo ? View.VISIBLE : View.GONE;
                } else {
                        viewModelShowForecastInfoViewVISIBLEViewGONE = 0;
                }
                // Driver name goes to mboundView3 and car id to mboundView2, each under its own
                // bit.
                if ((dirtyFlags & 0x1810000L) != 0) {
                        ObservableField<String> driverName = viewModel != null ? viewModel.getDriverName() : null;
                        updateRegistration(16, driverName);
                        viewModelDriverName = driverName != null ? driverName.get() : null;
                } else {
                        viewModelDriverName = null;
                }
                if ((dirtyFlags & 0x1820000L) != 0) {
                        ObservableField<String> lab3 = viewModel != null ? viewModel.getLab3() : null;
                        updateRegistration(17, lab3);
                        viewModelLab3 = lab3 != null ? lab3.get() : null;
                } else {
                        viewModelLab3 = null;
                }
                if ((dirtyFlags & 0x1840000L) != 0) {
                        ObservableField<String> best2LapsTime = viewModel != null ? viewModel.getBest2LapsTime() : null;
                        updateRegistration(18, best2LapsTime);
                        viewModelBest2LapsTime = best2LapsTime != null ? best2LapsTime.get() : null;
                } else {
                        viewModelBest2LapsTime = null;
                }
                // Runs for changes to landscape, detailed data or show stats (bits 19, 7 and 3)
                // plus bits 23 and 24. When landscape, the ORed bit 44 later tells the
                // detailed-data block after this section to re-read its value.
                long landScapeFlags = dirtyFlags & 0x1880088L;
                if (landScapeFlags != 0) {
                        ObservableBoolean landScape = viewModel != null ? viewModel.isLandScape() : null;
                        updateRegistration(19, landScape);
                        isLandScape = landScape != null ? landScape.get() : false;
                        if (landScapeFlags != 0) {
                                dirtyFlags |= isLandScape ? 17592186044416L : 8796093022208L;
                        }
                        // notLandScape is derived only under the portrait mask, and in portrait it
                        // sets bit 32, which also triggers the detailed-data re-read. After a
                        // show-stats change alone it stays false, and the portrait panel is not
                        // written under that mask either.
                        long portraitFlags = dirtyFlags & 0x1880080L;
                        if (portraitFlags != 0) {
                                notLandScape = !isLandScape;
                                if (portraitFlags != 0) {
                                        dirtyFlags |= notLandScape ? 4294967296L : 2147483648L;
                                }
                        } else {
                                notLandScape = false;
                        }
                } else {
                        isLandScape = false;
                        notLandScape = false;
                }
                if ((dirtyFlags & 0x1900000L) != 0) {
                        ObservableField<String> lab2Title = viewModel != null ? viewModel.getLab2Title() : null;
                        updateRegistration(20, lab2Title);
                        viewModelLab2Title = lab2Title != null ? lab2Title.get() : null;
                } else {
                        viewModelLab2Title = null;
                }
                // One visibility value shared by mboundView16, mboundView18, mboundView22 and
                // mboundView37.
                long showForecastFlags = dirtyFlags & 0x1a00000L;
                if (showForecastFlags != 0) {
                        ObservableBoolean showForecast = viewModel != null ? viewModel.getShowForecast() : null;
                        updateRegistration(21, showForecast);
                        boolean isShowForecast = showForecast != null ? showForecast.get() : false;
                        if (showForecastFlags != 0) {
                                dirtyFlags |= isShowForecast ? 68719476736L : 34359738368L;
                        }
                        viewModelShowForecastViewVISIBLEViewGONE = isShowForecast ? View.VISIBLE : View.GONE;
                } else {
                        viewModelShowForecastViewVISIBLEViewGONE = 0;
                }
                // Race time text only; its color is computed in the earlier green-color section.
                if ((dirtyFlags & 0x1c00000L) != 0) {
                        ObservableField<String> raceTime = viewModel != null ? viewModel.getRaceTime() : null;
                        updateRegistration(22, raceTime);
                        viewModelRaceTime = raceTime != null ? raceTime.get() : null;
                } else {
                        viewModelRaceTime = null;
                }
        } else {
                // Defaults for the case where no bit 0 to 24 is set; none of them reaches a view,
                // since every write below is gated by a mask that then fails.
                isLandScape = false;
                detailedDataArrow = null;
                viewModelShowForecastViewVISIBLEViewGONE = 0;
                viewModelShowForecastInfoViewVISIBLEViewGONE = 0;
                normalListVisibility = 0;
                viewModelDetailedDataClick = null;
                viewModelBackClick = null;
                viewModelSetClick = null;
                viewModelIsFreePracticeViewVISIBLEViewGONE = 0;
                viewModelCarId = null;
                viewModelIsFreePracticeViewGONEViewVISIBLE = 0;
                viewModelRotateClick = null;
                viewModelBestLapTime = null;
                viewModelBest3LapsTime = null;
                viewModelBest2LapsTime = null;
                viewModelLab3 = null;
                viewModelSpeedUnit = null;
                notLandScape = false;
                viewModelIsDetailedData = null;
                isDetailedData = false;
                viewModelLab3Title = null;
                viewModelDriverName = null;
                viewModelLab2Title = null;
                viewModelForecastTime = null;
                viewModelForecastLaps = null;
                viewModelStatusText = null;
                viewModelRaceTime = null;
                raceTimeColor = 0;
                viewModelLab2 = null;
                viewModelAvgLapTime = null;
                viewModelIsShowAvgSpeedViewVISIBLEViewGONE = 0;
        }
        // isDetailedData is also needed by the orientation-dependent views below
        if ((dirtyFlags & 0x100100000000L) != 0) {
                // With a null model this falls back to the earlier local, which is then null too,
                // so isDetailedData keeps its prior value.
                ObservableBoolean detailedDataField = viewModel != null ? viewModel.isDetailedData() : viewModelIsDetailedData;
                updateRegistration(7, detailedDataField);
                if (detailedDataField != null) {
                        isDetailedData = detailedDataField.get();
                }
                // Re-records the detailed-data branch bits only when that section's own mask
                // matched.
                if ((dirtyFlags & 0x1800080L) != 0) {
                        dirtyFlags |= isDetailedData ? 0x40000000000L : 0x20000000000L;
                }
        }
        long portraitDetailFlags = dirtyFlags & 0x1880080L;
        int portraitDetailVisibility;
        // The portrait detail panel, mboundView24, is VISIBLE only when not landscape and detailed
        // data is on; every other combination gives GONE.
        if (portraitDetailFlags != 0) {
                boolean portraitDetailed = notLandScape ? isDetailedData : false;
                if (portraitDetailFlags != 0) {
                        dirtyFlags |= portraitDetailed ? 268435456L : 134217728L;
                }
                portraitDetailVisibility = portraitDetailed ? View.VISIBLE : View.GONE;
        } else {
                portraitDetailVisibility = 0;
        }
        long landScapeDetailFlags = dirtyFlags & 0x1880088L;
        boolean landScapeDetailed;
        // The landscape counterpart of the portrait check; its true bit, 0x40000000, is the gate
        // for reading show stats next.
        if (landScapeDetailFlags != 0) {
                landScapeDetailed = isLandScape ? isDetailedData : false;
                if (landScapeDetailFlags != 0) {
                        dirtyFlags |= landScapeDetailed ? 0x40000000L : 0x20000000L;
                }
        } else {
                landScapeDetailed = false;
        }
        boolean showStats;
        // Show stats is read and registered only when bit 30 was just set, that is landscape with
        // detailed data on; otherwise it stays false.
        if ((dirtyFlags & 0x40000000L) != 0) {
                ObservableBoolean viewModelShowStats = viewModel != null ? viewModel.getShowStats() : null;
                updateRegistration(3, viewModelShowStats);
                showStats = viewModelShowStats != null ? viewModelShowStats.get() : false;
        } else {
                showStats = false;
        }
        // landscape stats are shown only in landscape, with detailed data and stats enabled
        long landscapeStatsFlags = dirtyFlags & 0x1880088L;
        int viewModelShowStatsViewVISIBLEViewGONE;
        // Example: landscape, detailed and show stats all true gives VISIBLE. Turning detailed
        // data off makes landScapeDetailed false, so showStats is forced false and
        // layoutLandscapeStats becomes GONE.
        if (landscapeStatsFlags != 0) {
                if (!landScapeDetailed) {
                        showStats = false;
                }
                if (landscapeStatsFlags != 0) {
                        dirtyFlags |= showStats ? 1099511627776L : 549755813888L;
                }
                viewModelShowStatsViewVISIBLEViewGONE = showStats ? View.VISIBLE : View.GONE;
        } else {
                viewModelShowStatsViewVISIBLEViewGONE = 0;
        }
                // From here each block writes views only when its mask matched, so views whose
                // inputs did not change keep their state.
                if ((dirtyFlags & 0x1800002L) != 0) {
                    this.layoutFpList.setVisibility(viewModelIsFreePracticeViewVISIBLEViewGONE);
                    this.layoutNormalList.setVisibility(normalListVisibility);
                    this.mboundView8.setVisibility(viewModelIsFreePracticeViewGONEViewVISIBLE);
                    this.tvStatus.setVisibility(viewModelIsFreePracticeViewGONEViewVISIBLE);
                }
                // The landscape stats panel's mask includes bit 3, so a show-stats change reaches
                // it directly.
                if ((dirtyFlags & 0x1880088L) != 0) {
                    this.layoutLandscapeStats.setVisibility(viewModelShowStatsViewVISIBLEViewGONE);
                }
                // Commands are attached through the library ViewAdapter: back on mboundView1,
                // rotate on mboundView4, set on mboundView5 and the detailed-data toggle on
                // mboundView9.
                if ((dirtyFlags & 0x1800000L) != 0) {
                    ViewAdapter.onClickCommand(this.mboundView1, viewModelBackClick);
                    ViewAdapter.onClickCommand(this.mboundView4, viewModelRotateClick);
                    ViewAdapter.onClickCommand(this.mboundView5, viewModelSetClick);
                    ViewAdapter.onClickCommand(this.mboundView9, viewModelDetailedDataClick);
                }
                // The arrow changes only with detailed data, bits 23 or 24, not with orientation.
                if ((dirtyFlags & 0x1800080L) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.mboundView10, detailedDataArrow);
                }
                if ((dirtyFlags & 0x1a00000L) != 0) {
                    this.mboundView16.setVisibility(viewModelShowForecastViewVISIBLEViewGONE);
                    this.mboundView18.setVisibility(viewModelShowForecastViewVISIBLEViewGONE);
                    this.mboundView22.setVisibility(viewModelShowForecastViewVISIBLEViewGONE);
                    this.mboundView37.setVisibility(viewModelShowForecastViewVISIBLEViewGONE);
                }
                if ((dirtyFlags & 0x1800001L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView2, viewModelCarId);
                }
                if ((dirtyFlags & 0x1808000L) != 0) {
                    this.mboundView20.setVisibility(viewModelShowForecastInfoViewVISIBLEViewGONE);
                    this.mboundView33.setVisibility(viewModelShowForecastInfoViewVISIBLEViewGONE);
                    this.mboundView34.setVisibility(viewModelShowForecastInfoViewVISIBLEViewGONE);
                }
                // The same forecast laps and forecast time strings each go to two views,
                // mboundView21 and mboundView35, and mboundView23 and mboundView36.
                if ((dirtyFlags & 0x1804000L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView21, viewModelForecastLaps);
                    TextViewBindingAdapter.setText(this.mboundView35, viewModelForecastLaps);
                }
                if ((dirtyFlags & 0x1800800L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView23, viewModelForecastTime);
                    TextViewBindingAdapter.setText(this.mboundView36, viewModelForecastTime);
                }
                // This mask lacks bit 3, so show stats never affects the portrait detail panel.
                if ((dirtyFlags & 0x1880080L) != 0) {
                    this.mboundView24.setVisibility(portraitDetailVisibility);
                }
                if ((dirtyFlags & 0x1900000L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView29, viewModelLab2Title);
                }
                if ((dirtyFlags & 0x1810000L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView3, viewModelDriverName);
                }
                if ((dirtyFlags & 0x1802000L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView31, viewModelLab3Title);
                }
                if ((dirtyFlags & 0x1800100L) != 0) {
                    TextViewBindingAdapter.setText(this.mboundView39, viewModelSpeedUnit);
                }
                // mboundView39 gets its text and its visibility from separate bits, so either can
                // change without the other.
                if ((dirtyFlags & 0x1800040L) != 0) {
                    this.mboundView39.setVisibility(viewModelIsShowAvgSpeedViewVISIBLEViewGONE);
                }
                // lab3 fills both tvAvg10ValueLandscape and tvBest10LapsValue, and lab2 below
                // fills tvAvg5ValueLandscape and tvBest5LapsValue, so both orientations show the
                // same strings.
                if ((dirtyFlags & 0x1820000L) != 0) {
                    TextViewBindingAdapter.setText(this.tvAvg10ValueLandscape, viewModelLab3);
                    TextViewBindingAdapter.setText(this.tvBest10LapsValue, viewModelLab3);
                }
                if ((dirtyFlags & 0x1800004L) != 0) {
                    TextViewBindingAdapter.setText(this.tvAvg5ValueLandscape, viewModelLab2);
                    TextViewBindingAdapter.setText(this.tvBest5LapsValue, viewModelLab2);
                }
                if ((dirtyFlags & 0x1800010L) != 0) {
                    TextViewBindingAdapter.setText(this.tvAvgLapValue, viewModelAvgLapTime);
                    TextViewBindingAdapter.setText(this.tvAvgLapValueLandscape, viewModelAvgLapTime);
                }
                if ((dirtyFlags & 0x1840000L) != 0) {
                    TextViewBindingAdapter.setText(this.tvBest2LapsValue, viewModelBest2LapsTime);
                    TextViewBindingAdapter.setText(this.tvBest2LapsValueLandscape, viewModelBest2LapsTime);
                }
                if ((dirtyFlags & 0x1800400L) != 0) {
                    TextViewBindingAdapter.setText(this.tvBest3LapsValue, viewModelBest3LapsTime);
                    TextViewBindingAdapter.setText(this.tvBest3LapsValueLandscape, viewModelBest3LapsTime);
                }
                if ((dirtyFlags & 0x1800200L) != 0) {
                    TextViewBindingAdapter.setText(this.tvBestLapValue, viewModelBestLapTime);
                    TextViewBindingAdapter.setText(this.tvBestLapValueLandscape, viewModelBestLapTime);
                }
                if ((dirtyFlags & 0x1c00000L) != 0) {
                    TextViewBindingAdapter.setText(this.tvRaceTime, viewModelRaceTime);
                }
                // A color change alone, bit 0x20, recolors tvRaceTime without resetting its text.
                if ((dirtyFlags & 0x1800020L) != 0) {
                    this.tvRaceTime.setTextColor(raceTimeColor);
                }
                // tvStatus text comes from the status field, while its visibility was set earlier
                // by the free-practice section.
                if ((dirtyFlags & 0x1801000L) != 0) {
                    TextViewBindingAdapter.setText(this.tvStatus, viewModelStatusText);
                }
    }
    /**
     * Bits 0 to 22 mark changed observable slots, bit 23 a new view model and bit 24 a full
     * invalidation; all access is under synchronized(this). The all-ones start is replaced by
     * invalidateAll in the constructor before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
