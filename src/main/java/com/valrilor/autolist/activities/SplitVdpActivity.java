/*
 * Base for result-list screens that show a vehicle's detail page either in a side pane (a
 * VdpFragment in detail_fragment_container) or by launching VdpActivity. The last viewed VIN and
 * optional vehicle are shared state, saved and restored across recreation, and every path to the
 * detail view reads them. Clicks store them, then executeVdpTransition either updates the visible
 * pane or starts the activity. A successful lead-form result returns through onActivityResult and
 * refreshes both panes. Subclasses supply the page name and the list fragment to notify.
 */
package com.valrilor.autolist.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrilor.autolist.R;
import com.valrilor.autolist.adapters.vehiclelist.BaseVehicleAdapter;
import com.valrilor.autolist.clean.domain.entities.Vehicle;
import com.valrilor.autolist.core.analytics.EventsLogger;
import com.valrilor.autolist.fragments.VdpFragment;
import com.valrilor.autolist.leadform.LeadFormActivity;
import com.valrilor.autolist.utils.ViewUtils;

import androidx.fragment.app.FragmentTransaction;

public abstract class SplitVdpActivity extends BaseActivity implements BaseVehicleAdapter.OnSearchVehicleInteractionListener {

  public abstract String getPageName();

  public abstract HasSearchVehicles getSearchVehiclesFragment();

  /**
   * Both fields describe what the detail view should show. The vehicle may be null when only a VIN
   * is known.
   */
  public Vehicle lastViewedSearchVehicle;
  public String lastViewedVin;
  public VdpFragment vdp;

  /**
   * Requires an attached detail fragment and a split-screen layout. A fragment that exists but is
   * not added counts as not visible.
   */
  public boolean isSplitVdpVisible() {
    return vdp != null
      && vdp.isAdded()
      && ViewUtils.INSTANCE.isSrpSplitScreen();
  }

  public void executeVdpTransition(Vehicle searchVehicle) {
    this.lastViewedSearchVehicle = searchVehicle;
    this.lastViewedVin = searchVehicle.getVin();
    executeVdpTransition();
  }

  /**
   * Clears any previous vehicle so the detail view does not pair the new VIN with stale vehicle
   * data.
   */
  public void executeVdpTransition(String vin) {
    this.lastViewedSearchVehicle = null;
    this.lastViewedVin = vin;
    executeVdpTransition();
  }

  public final void executeVdpTransition() {
    if (vdp != null && isSplitVdpVisible()) {
      vdp.setData(lastViewedVin, lastViewedSearchVehicle);
    } else {
      routeToVdpActivity();
    }
  }

  public final void logSrpModalEvent(Vehicle vehicle) {
    EventsLogger.logSrpModalListingImpression(vehicle);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a result for request code 5 that is OK and carries data triggers a refresh, using the
    // VIN it returns.
    if (requestCode == 5 && data != null && resultCode == Activity.RESULT_OK) {
      onLeadSubmitted(data.getStringExtra("vin"));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Restores the last viewed vehicle so setUpSplitScreenVdp and setVdpToLastViewedVehicle can
    // show it again after recreation.
    if (savedInstanceState != null) {
      lastViewedVin = savedInstanceState.getString("lastViewedVin");
      lastViewedSearchVehicle = savedInstanceState.getParcelable("lastViewedSearchVehicle");
    }
  }

  public void onLeadSubmitted(String vin) {
    refreshFragments(vin);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("lastViewedVin", lastViewedVin);
    outState.putParcelable("lastViewedSearchVehicle", lastViewedSearchVehicle);
  }

  @Override
  public void onSearchVehicleClick(Vehicle searchVehicle) {
    executeVdpTransition(searchVehicle);
  }

  @Override
  public void onSearchVehicleContact(Vehicle searchVehicle) {
    String vin = searchVehicle.getVin();
    // There are three outcomes. A vehicle that accepts leads opens the lead form. Otherwise,
    // unless the side pane already shows this VIN, the vehicle opens in the detail view and its
    // list row is refreshed. If the pane already shows it, a snackbar with contact_no_lead_text
    // appears.
    if (searchVehicle.getAcceptsLeads()) {
      logSrpModalEvent(searchVehicle);
      LeadFormActivity.Companion.startLeadFormActivity(this, vin, searchVehicle, getPageName());
    } else if (!isSplitVdpVisible() || vdp == null || !vdp.isShowingVin(vin)) {
      executeVdpTransition(searchVehicle);
      if (getSearchVehiclesFragment() != null) {
        getSearchVehiclesFragment().notifySearchVehicleChanged(vin);
      }
    } else {
      vdp.renderDefaultSnackbar(R.string.contact_no_lead_text, 0);
    }
    // Tracked for every tap, whichever branch ran, under the page name plus _interaction.
    analytics.trackEvent(getPageName() + "_interaction", "email_button_click", null, null);
  }

  public void refreshFragments(String vin) {
    // The detail pane is refreshed only when it shows this VIN on a split screen. The list is
    // notified for any VIN, including null.
    if (vdp != null && vdp.isShowingVin(vin) && ViewUtils.INSTANCE.isSrpSplitScreen()) {
      vdp.notifyVehicleChanged();
    }
    if (getSearchVehiclesFragment() != null) {
      getSearchVehiclesFragment().notifySearchVehicleChanged(vin);
    }
  }

  public void refreshSplitFragments(Vehicle vehicle) {
    // Does nothing off split screen, so a single-pane favorite does not refresh the list here.
    if (ViewUtils.INSTANCE.isSrpSplitScreen()) {
      refreshFragments(vehicle == null ? null : vehicle.getVin());
    }
  }

  public final void routeToVdpActivity() {
    Intent intent = new Intent(this, VdpActivity.class);
    intent.putExtra("vin", lastViewedVin);
    intent.putExtra("searchVehicle", lastViewedSearchVehicle);
    startActivity(intent);
  }

  public void setLastViewedVin(String vin) {
    lastViewedVin = vin;
  }

  public void setUpSplitScreenVdp() {
    setUpSplitScreenVdp(false);
  }

  /**
   * On devices without split support no pane is created and vdp stays null. If a VIN was being
   * viewed but the current layout is not split, the detail activity is launched instead. Otherwise
   * a pane is added only when the container exists and holds no fragment yet.
   */
  public void setUpSplitScreenVdp(boolean isInterstitialSearch) {
    if (!ViewUtils.INSTANCE.deviceSupportsSplitSrp()) {
      return;
    }
    vdp = (VdpFragment) getSupportFragmentManager().F(R.id.detail_fragment_container);
    if (lastViewedVin != null && !ViewUtils.INSTANCE.isSrpSplitScreen()) {
      routeToVdpActivity();
    } else if (vdp == null && findViewById(R.id.detail_fragment_container) != null) {
      vdp = VdpFragment.newInstance(lastViewedVin, lastViewedSearchVehicle, isInterstitialSearch, false);
      FragmentTransaction transaction = new f.n.a.e_2(getSupportFragmentManager());
      transaction.f(R.id.detail_fragment_container, vdp, VdpFragment.class.getName());
      transaction.d();
    }
  }

  public void setVdpToLastViewedVehicle() {
    // Avoids resetting the pane when it already shows the last viewed VIN.
    if (vdp != null && lastViewedVin != null) {
      boolean hasSameVinDisplayed = vdp.isShowingVin(lastViewedVin);
      if (!hasSameVinDisplayed) {
        vdp.setData(lastViewedVin, lastViewedSearchVehicle);
      }
    }
  }

  public interface HasSearchVehicles {
    void notifySearchVehicleChanged(String vin);
  }

}
