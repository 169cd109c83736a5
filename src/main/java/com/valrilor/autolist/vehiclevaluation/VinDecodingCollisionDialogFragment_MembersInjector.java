/*
 * Assigns the AddUserVehiclesViewModelFactory to a VinDecodingCollisionDialogFragment's field
 * directly, with no check on either argument and no other effect.
 */
package com.valrilor.autolist.vehiclevaluation;

import com.valrilor.autolist.mygarage.AddUserVehiclesViewModelFactory;

public abstract class VinDecodingCollisionDialogFragment_MembersInjector {
  public static void injectAddUserVehiclesViewModelFactory(
      VinDecodingCollisionDialogFragment instance,
      AddUserVehiclesViewModelFactory addUserVehiclesViewModelFactory) {
    instance.addUserVehiclesViewModelFactory = addUserVehiclesViewModelFactory;
  }
}
