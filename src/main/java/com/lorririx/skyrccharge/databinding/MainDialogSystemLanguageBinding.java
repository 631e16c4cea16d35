/*
 * Wraps R.layout.main_dialog_system_language with no view fields and no model variable. The
 * binding only gives access to the root and the standard ViewDataBinding behaviour. inflate
 * creates the tree through ViewDataBinding.inflateInternal, and bind wraps a view inflated from
 * the same layout. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated forms.
 */
package com.lorririx.skyrccharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorririx.skyrccharge.R;

/**
 * Typed access to the views of the main_dialog_system_language layout. The subclass fills these
 * fields.
 */
public abstract class MainDialogSystemLanguageBinding extends ViewDataBinding {
  /**
   * Takes no views, because none are exposed. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected MainDialogSystemLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MainDialogSystemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters. The tree is attached only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogSystemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the two-argument form with the same layout id.
    return ViewDataBinding.<MainDialogSystemLanguageBinding>inflateInternal(inflater, R.layout.main_dialog_system_language, root, attachToRoot, component);
  }

  @NonNull
  public static MainDialogSystemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the form that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainDialogSystemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a parentless tree.
    return ViewDataBinding.<MainDialogSystemLanguageBinding>inflateInternal(inflater, R.layout.main_dialog_system_language, null, false, component);
  }

  public static MainDialogSystemLanguageBinding bind(@NonNull View view) {
    // Uses the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainDialogSystemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by this class's layout id keeps the cast valid.
    return (MainDialogSystemLanguageBinding)bind(component, view, R.layout.main_dialog_system_language);
  }
}
