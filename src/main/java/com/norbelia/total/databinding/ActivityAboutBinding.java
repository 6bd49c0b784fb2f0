/*
 * Binds the about-screen layout to typed view references. Both inflate overloads load the
 * activity_about layout from AppResources and hand the root to bind. bind looks up each required
 * child by id and calls the private constructor only when every lookup succeeds, so callers read
 * views from final public fields instead of repeating id lookups. getRoot returns the LinearLayout
 * that bind cast from the root it was given.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.AppResources;
import com.norbelia.total.view.SettingItemCheckableView;

/**
 * The constructor is private, so instances come only from bind, and any binding that exists has
 * every field set to a view that was found.
 */
@SuppressWarnings("all") public final class ActivityAboutBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to LinearLayout. It stays private and is reached
   * through getRoot.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final Toolbar agToolbar;
  @NonNull public final FrameLayout flAboutAD;
  /**
   * This field and mHelpDivider are typed as plain View, so callers get only View methods on them
   * unless they cast.
   */
  @NonNull public final View mContactServiceView;
  @NonNull public final View mHelpDivider;
  @NonNull public final LinearLayout mLLAnGuoMarket;
  @NonNull public final LinearLayout mLLFiveStar;
  @NonNull public final LinearLayout mLLIntegral;
  @NonNull public final LinearLayout mLLOpenVip;
  @NonNull public final SettingItemCheckableView mSiCAnGuoMarket;
  @NonNull public final SettingItemCheckableView mSiCContactService;
  @NonNull public final SettingItemCheckableView mSiCFeedBack;
  @NonNull public final SettingItemCheckableView mSiCGiceOpenVip;
  @NonNull public final SettingItemCheckableView mSiCGicePraise;
  @NonNull public final SettingItemCheckableView mSiCGiceWeather;
  @NonNull public final SettingItemCheckableView mSiCHelp;
  @NonNull public final SettingItemCheckableView mSiCIntegral;
  @NonNull public final SettingItemCheckableView mSiCPocicy;
  @NonNull public final SettingItemCheckableView mSiCUserAgree;
  @NonNull public final SettingItemCheckableView mSiCVCheckUpdate;
  @NonNull public final TextView mTvCopyRight;
  @NonNull public final TextView tvAppName;
  @NonNull public final TextView tvVersionName;

  /**
   * Stores references without checking them; the non-null promise of the annotations depends on
   * bind rejecting every null before this runs.
   */
  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar agToolbar,
      @NonNull FrameLayout flAboutAD, @NonNull View mContactServiceView,
      @NonNull View mHelpDivider, @NonNull LinearLayout mLLAnGuoMarket,
      @NonNull LinearLayout mLLFiveStar, @NonNull LinearLayout mLLIntegral,
      @NonNull LinearLayout mLLOpenVip, @NonNull SettingItemCheckableView mSiCAnGuoMarket,
      @NonNull SettingItemCheckableView mSiCContactService,
      @NonNull SettingItemCheckableView mSiCFeedBack,
      @NonNull SettingItemCheckableView mSiCGiceOpenVip,
      @NonNull SettingItemCheckableView mSiCGicePraise,
      @NonNull SettingItemCheckableView mSiCGiceWeather, @NonNull SettingItemCheckableView mSiCHelp,
      @NonNull SettingItemCheckableView mSiCIntegral, @NonNull SettingItemCheckableView mSiCPocicy,
      @NonNull SettingItemCheckableView mSiCUserAgree,
      @NonNull SettingItemCheckableView mSiCVCheckUpdate, @NonNull TextView mTvCopyRight,
      @NonNull TextView tvAppName, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.flAboutAD = flAboutAD;
    this.mContactServiceView = mContactServiceView;
    this.mHelpDivider = mHelpDivider;
    this.mLLAnGuoMarket = mLLAnGuoMarket;
    this.mLLFiveStar = mLLFiveStar;
    this.mLLIntegral = mLLIntegral;
    this.mLLOpenVip = mLLOpenVip;
    this.mSiCAnGuoMarket = mSiCAnGuoMarket;
    this.mSiCContactService = mSiCContactService;
    this.mSiCFeedBack = mSiCFeedBack;
    this.mSiCGiceOpenVip = mSiCGiceOpenVip;
    this.mSiCGicePraise = mSiCGicePraise;
    this.mSiCGiceWeather = mSiCGiceWeather;
    this.mSiCHelp = mSiCHelp;
    this.mSiCIntegral = mSiCIntegral;
    this.mSiCPocicy = mSiCPocicy;
    this.mSiCUserAgree = mSiCUserAgree;
    this.mSiCVCheckUpdate = mSiCVCheckUpdate;
    this.mTvCopyRight = mTvCopyRight;
    this.tvAppName = tvAppName;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root on every call and inflates nothing new.
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build LayoutParams for the
    // root, so the layout_ attributes of the root element are not applied until the caller
    // attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it create LayoutParams
    // of the parent's type for the root. Attaching, when asked, is done by hand just below.
    View root = inflater.inflate(AppResources.layout.activity_about, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so all id lookups and the final cast happen on the
    // inflated tree whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried, so that after a break it names exactly the view that
    // was not found.
    int id;
    // Any break out of this labeled block skips the return and reaches the throw below; the return
    // is the only way to finish normally. Lookups run in field order and stop at the first miss.
    // For example, if ag_toolbar is found but flAboutAD is not, id is left at flAboutAD and the
    // message names it.
    missingId: {
      id = AppResources.id.ag_toolbar;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The result type comes from the assignment, so a view with the right id but a
      // different class fails here with a ClassCastException rather than giving null.
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = AppResources.id.flAboutAD;
      FrameLayout flAboutAD = ViewBindings.findChildViewById(rootView, id);
      if (flAboutAD == null) {
        break missingId;
      }

      id = AppResources.id.mContactServiceView;
      View mContactServiceView = ViewBindings.findChildViewById(rootView, id);
      if (mContactServiceView == null) {
        break missingId;
      }

      id = AppResources.id.mHelpDivider;
      View mHelpDivider = ViewBindings.findChildViewById(rootView, id);
      if (mHelpDivider == null) {
        break missingId;
      }

      id = AppResources.id.mLLAnGuoMarket;
      LinearLayout mLLAnGuoMarket = ViewBindings.findChildViewById(rootView, id);
      if (mLLAnGuoMarket == null) {
        break missingId;
      }

      id = AppResources.id.mLLFiveStar;
      LinearLayout mLLFiveStar = ViewBindings.findChildViewById(rootView, id);
      if (mLLFiveStar == null) {
        break missingId;
      }

      id = AppResources.id.mLLIntegral;
      LinearLayout mLLIntegral = ViewBindings.findChildViewById(rootView, id);
      if (mLLIntegral == null) {
        break missingId;
      }

      id = AppResources.id.mLLOpenVip;
      LinearLayout mLLOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (mLLOpenVip == null) {
        break missingId;
      }

      id = AppResources.id.mSiCAnGuoMarket;
      SettingItemCheckableView mSiCAnGuoMarket = ViewBindings.findChildViewById(rootView, id);
      if (mSiCAnGuoMarket == null) {
        break missingId;
      }

      id = AppResources.id.mSiCContactService;
      SettingItemCheckableView mSiCContactService = ViewBindings.findChildViewById(rootView, id);
      if (mSiCContactService == null) {
        break missingId;
      }

      id = AppResources.id.mSiCFeedBack;
      SettingItemCheckableView mSiCFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (mSiCFeedBack == null) {
        break missingId;
      }

      id = AppResources.id.mSiCGiceOpenVip;
      SettingItemCheckableView mSiCGiceOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (mSiCGiceOpenVip == null) {
        break missingId;
      }

      id = AppResources.id.mSiCGicePraise;
      SettingItemCheckableView mSiCGicePraise = ViewBindings.findChildViewById(rootView, id);
      if (mSiCGicePraise == null) {
        break missingId;
      }

      id = AppResources.id.mSiCGiceWeather;
      SettingItemCheckableView mSiCGiceWeather = ViewBindings.findChildViewById(rootView, id);
      if (mSiCGiceWeather == null) {
        break missingId;
      }

      id = AppResources.id.mSiCHelp;
      SettingItemCheckableView mSiCHelp = ViewBindings.findChildViewById(rootView, id);
      if (mSiCHelp == null) {
        break missingId;
      }

      id = AppResources.id.mSiCIntegral;
      SettingItemCheckableView mSiCIntegral = ViewBindings.findChildViewById(rootView, id);
      if (mSiCIntegral == null) {
        break missingId;
      }

      id = AppResources.id.mSiCPocicy;
      SettingItemCheckableView mSiCPocicy = ViewBindings.findChildViewById(rootView, id);
      if (mSiCPocicy == null) {
        break missingId;
      }

      id = AppResources.id.mSiCUserAgree;
      SettingItemCheckableView mSiCUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (mSiCUserAgree == null) {
        break missingId;
      }

      id = AppResources.id.mSiCVCheckUpdate;
      SettingItemCheckableView mSiCVCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mSiCVCheckUpdate == null) {
        break missingId;
      }

      id = AppResources.id.mTvCopyRight;
      TextView mTvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (mTvCopyRight == null) {
        break missingId;
      }

      id = AppResources.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = AppResources.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after every child lookup succeeds; a
      // root of another class throws ClassCastException here.
      return new ActivityAboutBinding((LinearLayout) rootView, agToolbar, flAboutAD,
          mContactServiceView, mHelpDivider, mLLAnGuoMarket, mLLFiveStar, mLLIntegral, mLLOpenVip,
          mSiCAnGuoMarket, mSiCContactService, mSiCFeedBack, mSiCGiceOpenVip, mSiCGicePraise,
          mSiCGiceWeather, mSiCHelp, mSiCIntegral, mSiCPocicy, mSiCUserAgree, mSiCVCheckUpdate,
          mTvCopyRight, tvAppName, tvVersionName);
    }
    // getResources().getResourceName turns the numeric id into its package:type/name form. If
    // tv_version_name were the missing view, the message would end in the app package followed by
    // :id/tv_version_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object, and
    // each public field can be used without its own null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
