/*
 * Stores the API client on a VdpSimilarListingsViewHolder by assigning its package-visible field.
 */
package com.valrilor.autolist.vdp;

import com.valrilor.autolist.api.Client;

public abstract class VdpSimilarListingsViewHolder_MembersInjector {

  public static void injectClient(VdpSimilarListingsViewHolder instance, Client client) {
    instance.client = client;
  }
}
