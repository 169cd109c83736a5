package com.valrilor.autolist.filters

/**
 * Map holding the changed parameter's name and its updated value
 */
class ParamChangeEventContext(paramName: String, updatedValue: Any?) : HashMap<String, Any?>() {
    /**
     * Always holds exactly these two keys; a null updatedValue is still stored.
     */
    init {
        put("param_name", paramName)
        put("updated_value", updatedValue)
    }
}
