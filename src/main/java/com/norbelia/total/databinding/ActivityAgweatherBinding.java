/*
 * Inflates or wraps the activity_agweather layout and keeps a typed field for each of its eleven
 * child views plus the root. inflate creates the view tree and always ends in bind. bind looks up
 * every id in a fixed order and either returns a complete binding or throws, so a binding never
 * has a null field. The layout's root must be a LinearLayout.
 */
package com.norbelia.total.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norbelia.total.R;

/**
 * Holds typed references to the views of the activity_agweather layout; bind throws if one is
 * absent.
 */
@SuppressWarnings("all") public final class ActivityAgweatherBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding method that hosts pass to
   * setContentView.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final Toolbar agToolbar;
  @NonNull public final TextView airQualityTv;
  @NonNull public final FrameLayout flAAAD;
  @NonNull public final TextView lastUpdateTimeTv;
  @NonNull public final LinearLayout llLocationName;
  @NonNull public final TextView locationNameTv;
  @NonNull public final TextView realTimeHighLowTemperatureTv;
  @NonNull public final TextView realTimeTemperatureTv;
  @NonNull public final RelativeLayout rvLookOtherWeather;
  @NonNull public final TextView weatherDescTv;
  @NonNull public final TextView winTv;

  /**
   * Private, so a binding is made only by bind, after every view has been found.
   */
  private ActivityAgweatherBinding(@NonNull LinearLayout rootView, @NonNull Toolbar agToolbar,
      @NonNull TextView airQualityTv, @NonNull FrameLayout flAAAD,
      @NonNull TextView lastUpdateTimeTv, @NonNull LinearLayout llLocationName,
      @NonNull TextView locationNameTv, @NonNull TextView realTimeHighLowTemperatureTv,
      @NonNull TextView realTimeTemperatureTv, @NonNull RelativeLayout rvLookOtherWeather,
      @NonNull TextView weatherDescTv, @NonNull TextView winTv) {
    this.rootView = rootView;
    this.agToolbar = agToolbar;
    this.airQualityTv = airQualityTv;
    this.flAAAD = flAAAD;
    this.lastUpdateTimeTv = lastUpdateTimeTv;
    this.llLocationName = llLocationName;
    this.locationNameTv = locationNameTv;
    this.realTimeHighLowTemperatureTv = realTimeHighLowTemperatureTv;
    this.realTimeTemperatureTv = realTimeTemperatureTv;
    this.rvLookOtherWeather = rvLookOtherWeather;
    this.weatherDescTv = weatherDescTv;
    this.winTv = winTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgweatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgweatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and bind then runs on the inflated root itself. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_agweather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgweatherBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that was
    // not found, so the error names the first absent view in the order below.
    missingId: {
      id = R.id.ag_toolbar;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      Toolbar agToolbar = ViewBindings.findChildViewById(rootView, id);
      if (agToolbar == null) {
        break missingId;
      }

      id = R.id.air_quality_tv;
      TextView airQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (airQualityTv == null) {
        break missingId;
      }

      id = R.id.flAAAD;
      FrameLayout flAAAD = ViewBindings.findChildViewById(rootView, id);
      if (flAAAD == null) {
        break missingId;
      }

      id = R.id.last_update_time_tv;
      TextView lastUpdateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateTimeTv == null) {
        break missingId;
      }

      id = R.id.ll_location_name;
      LinearLayout llLocationName = ViewBindings.findChildViewById(rootView, id);
      if (llLocationName == null) {
        break missingId;
      }

      id = R.id.location_name_tv;
      TextView locationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (locationNameTv == null) {
        break missingId;
      }

      id = R.id.real_time_high_low_temperature_tv;
      TextView realTimeHighLowTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (realTimeHighLowTemperatureTv == null) {
        break missingId;
      }

      id = R.id.real_time_temperature_tv;
      TextView realTimeTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (realTimeTemperatureTv == null) {
        break missingId;
      }

      id = R.id.rv_look_other_weather;
      RelativeLayout rvLookOtherWeather = ViewBindings.findChildViewById(rootView, id);
      if (rvLookOtherWeather == null) {
        break missingId;
      }

      id = R.id.weather_desc_tv;
      TextView weatherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescTv == null) {
        break missingId;
      }

      id = R.id.win_tv;
      TextView winTv = ViewBindings.findChildViewById(rootView, id);
      if (winTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails with a
      // ClassCastException.
      return new ActivityAgweatherBinding((LinearLayout) rootView, agToolbar, airQualityTv, flAAAD,
          lastUpdateTimeTv, llLocationName, locationNameTv, realTimeHighLowTemperatureTv,
          realTimeTemperatureTv, rvLookOtherWeather, weatherDescTv, winTv);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // :id/win_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
