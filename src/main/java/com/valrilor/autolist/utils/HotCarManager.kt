package com.valrilor.autolist.utils

import com.valrilor.autolist.models.BaseVehicle

import p.a.a.a.o.b.m_2

class HotCarManager {

    fun isHot(vehicle: BaseVehicle?): Boolean {
        // A null vehicle gives a null flag, which goes to m_2.isTrue.
        return m_2.isTrue(vehicle?.is_hot)
    }
}
