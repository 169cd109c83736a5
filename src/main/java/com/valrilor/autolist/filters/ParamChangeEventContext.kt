package com.valrilor.autolist.filters

/**
 * Map holding the changed parameter's name and its updated value
 */
class ParamChangeEventContext(name: String, value: Any?) : HashMap<String, Any?>() {
    /**
     * Always holds exactly these two keys; a null value is still stored.
     */
    init {
        put("param_name", name)
        put("updated_value", value)
    }
}
