package com.valrilor.autolist.utils;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.api.Client;
import com.valrilor.autolist.models.BodyStyles;

import java.util.ArrayList;
import java.util.HashMap;

public class ModelOptionsManager {
    /**
     * Both maps are static, so every instance shares the same contents.
     */
    private static HashMap<Object, ArrayList<String>> modelTrimsHashMap = new HashMap<>();
    private static HashMap<String, BodyStyles> modelBodyStylesHashMap = new HashMap<>();

    Client client;

    public ModelOptionsManager() {
    // client is only assigned once this line runs.
    AutoList.getApp().getComponent().inject(this);
  }
}
