package com.valrilor.autolist.utils

import com.valrilor.autolist.models.BaseVehicle

import org.apache.commons.lang3.BooleanUtils

class HotCarManager {

    fun isHot(vehicle: BaseVehicle?): Boolean {
        // A null vehicle gives a null flag, which goes to BooleanUtils.isTrue.
        return BooleanUtils.isTrue(vehicle?.is_hot)
    }
}
