/*
 * Implements many small interfaces in one class whose integer `type` selects behaviour only in
 * toString and provide; the companion holds shared instances and static helpers. performRequest
 * sends a request through HttpURLConnection: it merges headers, sets timeouts, lets applyMethod
 * pick the verb and writeBody send any body, then builds an HttpResponse whose header list comes
 * from toHeaderList. The of* factories wrap booleans, lists, numbers and strings in
 * DefaultContext, mostly through ProtoValue builders. parseErrorResponse turns an awsJson1_1
 * response either into a thrown KinesisException or into a ShardRecordResult read from the
 * EncryptionType, SequenceNumber and ShardId fields.
 */
package unnamed

import android.content.Context
import aws.sdk.kotlin.services.kinesis.model.KinesisException
import com.android.volley.AuthFailureError
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzaif
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Only toString and provide read `type`; every other override returns the same result for any
 * instance.
 */
class ApiHelper(@JvmField val type: Int) : kotlin.coroutines.f, RetryDelayFactory, SettingsTransform, PolicySource, EntryLookup, ValueSource, EquivalencePolicy, StringResolver, ResultTransformer, TypedFactory, ValueProvider3, ModuleVersionPolicy {
    companion object {
        @JvmField
        val parser = DefaultParser()
        /**
         * Shared instances for the type values used below; typeThree is the one whose toString
         * gives a fixed name, and typeTwo, typeThree, typeSeventeen and typeTwentyThree all reach
         * the else branch of provide.
         */
        @JvmField
        val typeTwo = ApiHelper(2)
        @JvmField
        val typeThree = ApiHelper(3)
        @JvmField
        val typeSeventeen = ApiHelper(17)
        @JvmField
        val typeEighteen = ApiHelper(18)
        @JvmField
        val typeNineteen = ApiHelper(19)
        @JvmField
        val typeTwenty = ApiHelper(20)
        @JvmField
        val typeTwentyOne = ApiHelper(21)
        @JvmField
        val typeTwentyTwo = ApiHelper(22)
        @JvmField
        val typeTwentyThree = ApiHelper(23)

        @JvmStatic
        fun createBackoffPolicy(c: TimeSource): AppSettings {
            var maxRetries = SessionSettings(8)
            var backoffFactor = FeatureFlags(true, false, false)
            // Expires one hour from now.
            val j = System.currentTimeMillis() + 3600000L
            // The first argument is an absolute epoch-millisecond time; at currentTimeMillis
            // 1,000,000 it is 3,601,000,000.
            return AppSettings(j, maxRetries, backoffFactor, 10.0, 1.2, 60)
        }

        @JvmStatic
        @Throws(AuthFailureError::class, IOException::class)
        fun performRequest(
            t: HttpRequest,
            obj: Map<String, String>,
        ): HttpResponse {
            val str: String? = t.getUrl()
            val hashMap = HashMap<String, String>()
            hashMap.putAll(obj)
            // Request headers are put after obj, so for a name present in both the request's value
            // wins.
            hashMap.putAll(t.getHeaders())
            val url = URL(str)
            val httpURLConnection = url.openConnection() as HttpURLConnection
            // Uses the JVM-wide redirect default rather than a per-request choice.
            httpURLConnection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects())
            // One value, in milliseconds, serves as both the connect and the read timeout.
            val connectTimeout = t.getTimeoutMs()
            httpURLConnection.setConnectTimeout(connectTimeout)
            httpURLConnection.setReadTimeout(connectTimeout)
            // Records whether the open connection was handed to the caller inside the response;
            // the finally block disconnects only when it was not.
            var responseReturned = false
            httpURLConnection.setUseCaches(false)
            httpURLConnection.setDoInput(true)
            if ("https".equals(url.getProtocol())) {
            }
            return try {
                for (key in hashMap.keys) {
                    httpURLConnection.setRequestProperty(key, hashMap[key])
                }
                // Method and body must be applied before responseCode is read, since reading it
                // sends the request and the connection can no longer be configured.
                applyMethod(httpURLConnection, t)
                val responseCode = httpURLConnection.responseCode
                // HttpURLConnection reports -1 when the reply is not valid HTTP.
                if (responseCode == -1) {
                    throw IOException("Could not retrieve response code from HttpUrlConnection.")
                }
                // HEAD (method 4), 1xx, 204 and 304 replies carry no body; for example a GET
                // answered with 200 streams its body, while a 204 takes the else branch.
                if (t.getMethod() != 4 && (100 > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304) {
                    // The connection stays open so the body can be streamed.
                    responseReturned = true
                    HttpResponse(
                        responseCode,
                        toHeaderList(httpURLConnection.headerFields),
                        httpURLConnection.contentLength,
                        UrlConnectionInputStream(httpURLConnection)
                    )
                } else {
                    // A length of -1 and a null stream mark a response without a body.
                    HttpResponse(responseCode, toHeaderList(httpURLConnection.headerFields), -1, null)
                }
            } finally {
                // This also runs when an exception escapes, such as the IOException above, so a
                // failed request never leaves its connection open.
                if (!responseReturned) {
                    httpURLConnection.disconnect()
                }
            }
        }

        @JvmStatic
        fun ofBoolean(z: Boolean): DefaultContext {
            // Returns shared preset instances instead of building a new value.
            return if (z) {
                TextAlignmentPresets.startCompat
            } else {
                TextAlignmentPresets.endCompat
            }
        }

        @JvmStatic
        fun ofList(list: List<*>): DefaultContext {
            return DefaultContext(ProtoValues.fromList(list))
        }

        @JvmStatic
        fun ofLong(j: Long): DefaultContext {
            val protoValues: ProtoValues? = ProtoValues.INSTANCE
            val protoBuilderBase: ProtoValueBuilder = ProtoValue.newBuilder()
            protoBuilderBase.setLong(j)
            // The built ProtoValue holds only the long j.
            return DefaultContext(protoBuilderBase.build() as ProtoValue)
        }

        @JvmStatic
        fun ofIntLong(i: Int, j: Long): TextAlignmentPresets {
            // If fromIntAndLong rejects the pair with IllegalArgumentException,
            // FallbackPresets.invalid is returned instead of throwing.
            return try {
                val builder: com.google.protobuf.y = ProtoValues.fromIntAndLong(i, j)
                val protoBuilderBase: ProtoMessageBuilder =
                    ProtoValue.newBuilder()
                protoBuilderBase.copyOnWrite()
                (protoBuilderBase.instance as ProtoValue).setMessageValue(builder)
                DefaultContext(protoBuilderBase.build() as ProtoValue)
            } catch (e: IllegalArgumentException) {
                FallbackPresets.invalid
            }
        }

        @JvmStatic
        fun ofString(str: String): DefaultContext {
            return DefaultContext(ProtoValues.fromString(str))
        }

        @JvmStatic
        fun ofDouble(d: Double): DefaultContext {
            val protoValues = ProtoValues.INSTANCE
            val protoBuilderBase = ProtoValue.newBuilder()
            protoBuilderBase.setDouble(d)
            return DefaultContext(protoBuilderBase.build() as ProtoValue)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeBody(httpURLConnection: HttpURLConnection?, t: HttpRequest?, bArr: ByteArray?) {
            // doOutput has to be set before the connection opens, which is why this runs from
            // applyMethod before performRequest reads the response code.
            httpURLConnection!!.doOutput = true
            // A Content-Type already present, such as one from performRequest's merged headers, is
            // kept; the request's body content type is used only when none was set.
            if (!httpURLConnection.requestProperties.containsKey("Content-Type")) {
                httpURLConnection.setRequestProperty("Content-Type", t!!.getBodyContentType())
            }
            val dataOutputStream = DataOutputStream(
                httpURLConnection
                    .outputStream
            )
            dataOutputStream.write(bArr)
            // Closing the stream finishes the body before the response is read.
            dataOutputStream.close()
        }

        @JvmStatic
        @Throws(AuthFailureError::class, IOException::class)
        fun applyMethod(httpURLConnection: HttpURLConnection?, t: HttpRequest?) {
            // Maps the request's integer method to an HTTP verb; for -1 the verb becomes POST only
            // when getPostBody is non-null, otherwise the connection keeps its default. POST, PUT
            // and PATCH still send their verb when getBody is null, just with no body written.
            when (t!!.getMethod()) {
                -1 -> {
                    val postBody = t.getPostBody()
                    if (postBody != null) {
                        httpURLConnection!!.requestMethod = "POST"
                        writeBody(httpURLConnection, t, postBody)
                    }
                }

                0 -> httpURLConnection!!.requestMethod = "GET"
                1 -> {
                    httpURLConnection!!.requestMethod = "POST"

                    val bytes = t.getBody()
                    if (bytes != null) {
                        writeBody(httpURLConnection, t, bytes)
                    }

                }

                2 -> {
                    httpURLConnection!!.requestMethod = "PUT"
                    val body = t.getBody()
                    if (body != null) {
                        writeBody(httpURLConnection, t, body)
                    }
                }

                3 -> httpURLConnection!!.requestMethod = "DELETE"
                4 -> httpURLConnection!!.requestMethod = "HEAD"
                5 -> httpURLConnection!!.requestMethod = "OPTIONS"
                6 -> httpURLConnection!!.requestMethod = "TRACE"
                7 -> {
                    httpURLConnection!!.requestMethod = "PATCH"
                    val body = t.getBody()
                    if (body != null) {
                        writeBody(httpURLConnection, t, body)
                    }
                }

                else -> Checks.fail("Unknown method type.")
            }
        }

        @JvmStatic
        fun ofProto(value: ProtoValue): DefaultContext {
            return DefaultContext(value)
        }

        @JvmStatic
        fun toHeaderList(map: Map<*, *>): ArrayList<Header> {
            // The map size only sets initial capacity; one Header is added per value, so
            // {Set-Cookie: [a, b]} gives two entries.
            val arrayList = ArrayList<Header>(map.size)
            for (entry in map.entries) {
                // HttpURLConnection stores the status line under a null key, which this skips.
                if (entry.key != null) {
                    for (str in entry.value as List<String?>) {
                        arrayList.add(Header(entry.key as String, str))
                    }
                }
            }
            return arrayList
        }
    }

    override fun lookup(str: String): Entry2 {
        // The key is ignored and the same default entry is returned for any lookup.
        return EntryDefaults.defaultEntry
    }

    override fun createRetryDelay(function1: Function1<BackoffConfigBuilder, Unit>): Any {
        // function1 configures a fresh BackoffConfigBuilder, and BackoffConfig is built from it
        // only after that block has run.
        return aws.smithy.kotlin.runtime.retries.delay.a(BackoffConfig(BackoffConfigBuilder().also(function1)))
    }

    override fun isEqual(obj: Any?, obj2: Any?): Boolean {
        // Uses equals, so two nulls compare equal and null never equals a non-null value.
        return obj == obj2
    }

    override fun getValue(context: String, key: String): String? {
        // No value is resolved for any context and key.
        return null
    }

    override fun buildPolicy(c: TimeSource, json: JSONObject): AppSettings {
        // Delegates to createBackoffPolicy, so each call gets a new expiry one hour ahead of the
        // current time.
        return createBackoffPolicy(c)
    }

    override fun parseErrorResponse(
        operationContext: OperationContext2,
        context: CancellableCall,
        bArr: ByteArray?,
    ): Any {
        val request = context.callback
        // Any non-success status takes this branch, which always ends by throwing.
        if (!HttpStatusChecks.isSuccess(request.status)) {
            // The body is attached to the response so the error deserializers and the metadata
            // below can read it.
            val responseWithBody = Reporter.withBody(request, bArr)
            val errorCall = CancellableCall.withCallback(context, responseWithBody)
            val parsedHttpErrorResponse: ErrorDetails
            try {
                val errorDescriptor = AwsJsonErrorDeserializer.errorDescriptor
                parsedHttpErrorResponse = AwsJsonErrorDeserializer.parse(request.headers, bArr)
            } catch (e: Exception) {
                val error = KinesisException(
                    "Failed to parse response as 'awsJson1_1' error",
                    e
                )
                // Parsing failed, so metadata is applied with no parsed error details.
                SharedUtils.applyErrorMetadata(error, errorCall.callback, null)
                throw error
            }
            // The error code picks a specific deserializer; an unlisted code yields a plain
            // KinesisException carrying the parsed message.
            val error: KinesisException = when (parsedHttpErrorResponse.code) {
                "KMSInvalidStateException" -> LocaleUtils.deserializeKmsInvalidState(
                    operationContext,
                    errorCall,
                    bArr
                )

                "InternalFailureException" -> InternalFailureErrors.deserializeInternalFailure(operationContext, errorCall, bArr)
                "InvalidArgumentException" -> InvalidArgumentErrors.deserializeInvalidArgument(operationContext, errorCall, bArr)
                "KMSAccessDeniedException" -> KmsAccessDeniedErrors.deserializeKmsAccessDenied(operationContext, errorCall, bArr)
                "ProvisionedThroughputExceededException" -> ContextDrawables.deserializeProvisionedThroughputExceeded(
                    operationContext,
                    errorCall,
                    bArr
                )

                "KMSDisabledException" -> HelperUtils.deserializeKmsDisabled(operationContext, errorCall, bArr)
                "AccessDeniedException" -> AccessDeniedErrors.deserializeAccessDenied(operationContext, errorCall, bArr)
                "KMSOptInRequired" -> SharedHelpers.deserializeKmsOptInRequired(operationContext, errorCall, bArr)
                "KMSThrottlingException" -> Interpolation.deserializeKmsThrottling(operationContext, errorCall, bArr)
                "ResourceNotFoundException" -> ResourceNotFoundErrors.deserializeResourceNotFound(operationContext, errorCall, bArr)
                "KMSNotFoundException" -> FragmentDefaultExtrasKt.deserializeKmsNotFound(operationContext, errorCall, bArr)
                else -> KinesisException(
                    parsedHttpErrorResponse.message
                )
            }
            // Metadata from the parsed error is attached before throwing.
            SharedUtils.applyErrorMetadata(error, responseWithBody, parsedHttpErrorResponse)
            throw error
        }
        val builder = ResultFields(14, false)

        // With a null body no fields are read, so first stays unset and second and third become
        // empty strings below.
        if (bArr != null) {
            val protoSchemaDeserializer = ViewModelFactory2(bArr)
            val encryptionKey = VariantKey.STYLE_B
            val fieldDescriptor = SetFactory.fromArray(arrayOf<FieldTrait>(JsonSerialName("EncryptionType")))
            val encryptionTypeField = FieldDescriptor(encryptionKey, fieldDescriptor)

            // SequenceNumber and ShardId share the STYLE_G kind, while EncryptionType uses
            // STYLE_B.
            val stringKey = VariantKey.STYLE_G
            val fieldDescriptor3 = SetFactory.fromArray(arrayOf<FieldTrait>(JsonSerialName("SequenceNumber")))
            val sequenceNumberField = FieldDescriptor(stringKey, fieldDescriptor3)

            val fieldDescriptor5 = SetFactory.fromArray(arrayOf<FieldTrait>(JsonSerialName("ShardId")))
            val shardIdField = FieldDescriptor(stringKey, fieldDescriptor5)

            val schema = SchemaBuilder(12)
            schema.addField(encryptionTypeField)
            schema.addField(sequenceNumberField)
            schema.addField(shardIdField)
            val closeableSchemaIterator = MiscHelpers.createViewModel(schema, protoSchemaDeserializer)

            // Reads fields until the iterator reports no further field; unknown fields are skipped.
            loop@ while (true) {
                val fieldIndex = closeableSchemaIterator.findNextFieldIndex()
                // Fields are matched by each descriptor's cursor as returned by
                // findNextFieldIndex, not by name.
                if (fieldIndex != null && fieldIndex == encryptionTypeField.cursor) {
                    val value: String = closeableSchemaIterator.deserializeString()
                    val encryptionKinds = EncryptionKind.all
                    // Unrecognised values are kept rather than rejected, so "AES" becomes
                    // UnknownEncryption("AES").
                    builder.first = when (value) {
                        "KMS" -> KmsEncryption.INSTANCE
                        "NONE" -> NoEncryption.INSTANCE
                        else -> UnknownEncryption(value)
                    }
                } else if (fieldIndex != null && fieldIndex == sequenceNumberField.cursor) {
                    builder.second = closeableSchemaIterator.deserializeString()
                } else if (fieldIndex != null && fieldIndex == shardIdField.cursor) {
                    builder.third = closeableSchemaIterator.deserializeString()
                } else if (fieldIndex != null) {
                    closeableSchemaIterator.skipValue()
                } else {
                    break@loop
                }
            }
        }
        // SequenceNumber and ShardId default to an empty string when absent; a body with only
        // ShardId "x" yields second "" and third "x", while a missing EncryptionType leaves first
        // unset.
        if (builder.second == null) {
            builder.second = ""
        }
        if (builder.third == null) {
            builder.third = ""
        }
        return ShardRecordResult(builder)
    }

    override fun resolveStatus(
        context: Context,
        desiredElement: String,
        elements: ModuleVersions,
    ): ModuleSelection {
        // A non-zero local version gives selection -1 without querying the remote version;
        // otherwise a non-zero remote version gives 1. For local 0 and remote 5 the result is 1,
        // and when both are 0 selection is not set here.
        return ModuleSelection().apply {
            localVersion = elements.getLocalVersion(context, desiredElement)
            if (localVersion != 0) {
                selection = -1
            } else {
                remoteVersion = elements.getRemoteVersion(context, desiredElement, true)
                if (remoteVersion != 0) {
                    selection = 1
                }
            }
        }
    }

    override fun toString(): String {
        var i = type
        // Only type 3 has a fixed name; every other type uses the default Object string.
        return when(i) {
            3 -> "StructuralEqualityPolicy"
            else -> super.toString()
        }
    }

    override fun provide(): Any {
        var i = type
        val flags = FlagDefaults.flags
        // Types 18 to 22 each pick their own call; every other type, including 2, 3, 17 and 23,
        // falls through to the else branch.
        return when (i) {
            18 -> zzahe.zza()
            19 -> zzags.zzN()
            20 -> zzags.zzai()
            21 -> zzags.zzaf()
            22 -> zzags.zzE()
            else -> zzaif.zzg()
        }
    }

}
