/*
 * Models the trim-options JSON and turns it into domain Trim objects. Every class is marked for
 * Gson's IDENTITY field naming, so property names must match the JSON keys exactly. The response's
 * toEntity maps each nested trim, and each trim maps its engine and option lists into domain
 * types, keeping their ids and names.
 */
package com.valrilor.autolist.imco.api

import com.valrilor.autolist.annotations.GsonFieldNamingPolicy
import com.valrilor.autolist.imco.domain.EngineTrimOption
import com.valrilor.autolist.imco.domain.Trim
import com.google.gson.FieldNamingPolicy

@GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
class ImcoTrimsResponse(
    val vin: String,
    val vehicle: TrimsVehicle
) {
    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class TrimsVehicle(
        val year: Int,
        val make: String,
        val model: String,
        val trims: List<ImcoTrim>
    )

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ImcoTrim(
        val styleId: Int,
        val name: String,
        val engine: List<ImcoEngine>,
        val driveTrain: List<TrimOption>,
        val transmission: List<TrimOption>,
        val exteriorColor: List<TrimOption>,
        val options: List<TrimOption>
    ) {
        /**
         * Cylinder count and displacement are copied as they are, and displacement stays a String.
         */
        private fun getEngines() = engine.map { EngineTrimOption(it.id, it.name, it.cylinderCount, it.displacementInLiters) }
        /**
         * The domain TrimOption is written with its full package name because the nested
         * TrimOption class here has the same simple name.
         */
        private fun getDrivetrains() = driveTrain.map { com.valrilor.autolist.imco.domain.TrimOption(it.id, it.name) }
        private fun getTransmissions() = transmission.map { com.valrilor.autolist.imco.domain.TrimOption(it.id, it.name) }
        private fun getExteriorColors() = exteriorColor.map { com.valrilor.autolist.imco.domain.TrimOption(it.id, it.name) }
        private fun getFeatures() = options.map { com.valrilor.autolist.imco.domain.TrimOption(it.id, it.name) }

        /**
         * The arguments are positional, so their order has to match the parameter order of Trim's
         * constructor.
         */
        fun toEntity() = Trim(
            styleId,
            name,
            getEngines(),
            getDrivetrains(),
            getTransmissions(),
            getExteriorColors(),
            getFeatures()
        )
    }

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class ImcoEngine(
        val id: String,
        val name: String,
        val cylinderCount: Int,
        val displacementInLiters: String
    )

    @GsonFieldNamingPolicy(policy = FieldNamingPolicy.IDENTITY)
    class TrimOption(
        val id: String,
        val name: String
    )

    /**
     * Only the trims are returned, and the VIN, year, make and model are dropped. An empty trims
     * list gives an empty result.
     */
    fun toEntity(): List<Trim> {
        return vehicle.trims.map { it.toEntity() }
    }
}
