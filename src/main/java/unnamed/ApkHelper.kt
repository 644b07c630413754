/*
 * Groups unrelated helpers in one class that implements many small interfaces, and the companion
 * holds a separate ApkHelper instance for each role. The static side finds native libraries inside
 * the installed APK and its splits: getApkPaths lists the APK files, and findNativeLibEntry and
 * listNativeLibAbis open each file as a ZipFile and match entries of the form lib/<abi>/<name>.
 * Other members send java.util.logging levels to Android Log, register cipher suites in
 * CipherSuite.INSTANCES, and map protobuf modality and flexible types. One member runs an EDIFACT
 * encoding step that packs characters through decodeGroup.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.regex.Pattern
import java.util.zip.ZipFile

open class ApkHelper : ByteSlicer, DescriptorLookup, BusLogger, IndexMapper, MessageSchemaSource, NeighborProvider,
    TypedValue, FlexibleTypeFactory, SymbolEncoder, Lockable, InstanceFactory, ValueMapper, ShapeEdge, ModalityMapper {

    /**
     * The class declares no instance fields, so these instances differ only by identity. Each
     * field name labels the interface role that instance fills.
     */
    companion object {
        @JvmField
        val SHARED_REGISTRY = Registry()

        @JvmField
        val EVENT_LOGGER = ApkHelper()

        @JvmField
        val MESSAGE_SCHEMA_SOURCE = ApkHelper()

        @JvmField
        val FLEXIBLE_TYPE_FACTORY = ApkHelper()

        @JvmField
        val EDIFACT_ENCODER = ApkHelper()

        @JvmField
        val NO_OP_LOCK = ApkHelper()

        @JvmField
        val BYTE_SLICER = ApkHelper()

        @JvmField
        val INDEX_MAPPER = ApkHelper()

        @JvmField
        val NEIGHBOR_PROVIDER = ApkHelper()

        @JvmField
        val EXECUTOR_FACTORY = ApkHelper()

        @JvmField
        val VALUE_MAPPER = ApkHelper()

        @JvmField
        val DESCRIPTOR_LOOKUP = ApkHelper()

        @JvmField
        val TYPED_VALUE = ApkHelper()

        @JvmField
        val CIPHER_SUITES = ApkHelper()

        @JvmField
        val SHAPE_EDGE = ApkHelper()

        @JvmField
        val NATIVE_LIBRARIES = ApkHelper()

        @JvmField
        val MODALITY_MAPPER = ApkHelper()

        @JvmField
        val LOG_LEVELS = ApkHelper()

        @JvmField
        val MIGRATION_RUNNER = ApkHelper()

        @JvmField
        val SOURCE_CONVERTER = ApkHelper()

        @JvmField
        val MARKER_CHECK = ApkHelper()

        /**
         * A null argument is skipped and an IOException from close is swallowed, but any other
         * exception from close still reaches the caller.
         */
        @JvmStatic
        fun closeSilently(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                    // ignore
                }
            }
        }

        // Packs up to four 6-bit values into up to three 8-bit characters
        @JvmStatic
        fun decodeGroup(sb: StringBuilder): String? {
            val length = sb.length
            // An empty buffer is reported through Logger3.throwIllegalState, and null is returned
            // only if that call comes back.
            if (length == 0) {
                Logger3.throwIllegalState("StringBuilder must not be empty")
                return null
            }
            // Each character is taken as a 6-bit value, and the four values are shifted into one
            // 24-bit number, with missing positions counted as 0. For example, values 1, 2, 3 and
            // 4 give (1 shl 18) + (2 shl 12) + (3 shl 6) + 4 = 270532, which splits into the bytes
            // 4, 32 and 196.
            val value = (sb[0].code shl 18) +
                ((if (length >= 2) sb[1].code else 0) shl 12) +
                ((if (length >= 3) sb[2].code else 0) shl 6) +
                (if (length >= 4) sb[3].code else 0)

            val c1 = ((value shr 16) and 0xFF).toChar()
            val c2 = ((value shr 8) and 0xFF).toChar()
            val c3 = (value and 0xFF).toChar()
            val result = StringBuilder(3)
            result.append(c1)
            // Output length follows input length: 1 character gives 1 byte, 2 give 2, and 3 or 4
            // give 3.
            if (length >= 2) {
                result.append(c2)
            }
            if (length >= 3) {
                result.append(c3)
            }
            return result.toString()
        }

        @JvmStatic
        fun findNativeLibEntry(context: Context, abis: Array<String>, soFileName: String): CameraPlatform? {
            // APKs are searched in getApkPaths order, base APK first, and ABIs in the caller's
            // order. The first listed ABI found in the earliest APK therefore wins.
            for (apkPath in getApkPaths(context)) {
                var zipFile: ZipFile? = null
                // Up to five attempts to open the APK
                var tries = 0
                // An IOException on open is retried. If all five attempts fail, zipFile stays null
                // and that APK is skipped.
                while (tries++ < 5) {
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                    } catch (e: IOException) {
                        continue
                    }
                    break
                }
                if (zipFile != null) {
                    tries = 0
                    while (tries++ < 5) {
                        for (abi in abis) {
                            // Entry names are built with File.separatorChar, which gives a path
                            // such as lib/arm64-v8a/libfoo.so when the separator is '/'.
                            val entryPath = "lib${File.separatorChar}$abi${File.separatorChar}$soFileName"
                            ResultHolder.logFormat("Looking for %s in APK %s...", entryPath, apkPath)
                            val zipEntry = zipFile.getEntry(entryPath)
                            if (zipEntry != null) {
                                // The returned holder keeps the ZipFile open together with the
                                // matching entry, so closing it is left to the caller. Only APKs
                                // with no match are closed here.
                                val result = CameraPlatform(10, false)
                                result.file = zipFile
                                result.entry = zipEntry
                                return result
                            }
                        }
                    }
                    try {
                        zipFile.close()
                    } catch (e: IOException) {
                        // ignore
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun listNativeLibAbis(context: Context, soFileName: String): Array<String> {
            // The group captures the single path segment between lib and the library name, which
            // is the ABI directory. soFileName is inserted into the pattern as written.
            val patternABI = Pattern.compile("lib${File.separatorChar}([^\\${File.separatorChar}]*)${File.separatorChar}$soFileName")
            // A set is used so an ABI present in several APKs is returned once. The order of the
            // returned array is not defined.
            val abis = HashSet<String>()
            for (apkPath in getApkPaths(context)) {
                val zipFile: ZipFile
                try {
                    zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    // An APK that fails to open is skipped without a retry, unlike in
                    // findNativeLibEntry.
                    continue
                }
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    patternABI.matcher(entries.nextElement().name).apply {
                        if (matches()) {
                            abis.add(group(1))
                        }
                    }
                }
                closeSilently(zipFile)
            }
            return abis.toTypedArray()
        }

        @JvmStatic
        fun defineCipherSuite(javaName: String): CipherSuite {
            // Registers the suite under javaName and replaces any suite already stored under that
            // exact name.
            val cipherSuite = CipherSuite(javaName)
            CipherSuite.INSTANCES[javaName] = cipherSuite
            return cipherSuite
        }

        @JvmStatic
        fun toAndroidLogPriority(level: Level): Int {
            // Maps java.util.logging values to Android priorities: below 500 (FINER, FINEST) gives
            // VERBOSE 2, 500 to 799 (FINE, CONFIG) gives DEBUG 3, 800 to 899 (INFO) gives INFO 4,
            // 900 to 999 (WARNING) gives WARN 5, and 1000 and above (SEVERE) gives ERROR 6.
            val intValue = level.intValue()
            return if (intValue < 800) {
                if (intValue < 500) {
                    2
                } else {
                    3
                }
            } else if (intValue < 900) {
                4
            } else if (intValue < 1000) {
                5
            } else {
                6
            }
        }

        @JvmStatic
        fun mapModality(modality: ProtoModality?): Modality {
            // Null and any value not listed here fall through to Modality.FINAL.
            return when (modality) {
                ProtoModality.SEALED -> Modality.SEALED
                ProtoModality.ABSTRACT -> Modality.ABSTRACT
                ProtoModality.OPEN -> Modality.OPEN
                else -> Modality.FINAL
            }
        }

        @JvmStatic
        fun wrapAsConverter(source: ConvertibleSource): SourceConverter {
            // The cast throws ClassCastException if source is any other ConvertibleSource
            // implementation.
            return SourceConverter(source as ConvertibleSourceImpl)
        }

        @JvmStatic
        fun getApkPaths(context: Context): Array<String?> {
            // The base APK's sourceDir always comes first, followed by the split paths in their
            // given order. For example, two splits give the three-element array [base, split0,
            // split1].
            val info = context.applicationInfo
            val splitPaths = info.splitSourceDirs
            return if (splitPaths == null || splitPaths.isEmpty()) {
                arrayOf<String?>(info.sourceDir)
            } else {
                val size = splitPaths.size + 1
                val result = arrayOfNulls<String>(size)
                result[0] = info.sourceDir
                System.arraycopy(splitPaths, 0, result, 1, splitPaths.size)
                result
            }
        }
    }

    /**
     * ByteArray throws NegativeArraySizeException for a negative length. System.arraycopy throws
     * IndexOutOfBoundsException when from is negative or from + length exceeds original.size.
     */
    override fun copyRange(original: ByteArray, from: Int, length: Int): ByteArray {
        val range = ByteArray(length)
        System.arraycopy(original, from, range, 0, length)
        return range
    }

    /**
     * Always reports a cache miss, so this implementation never returns a cached descriptor.
     */
    override fun lookupCachedDescriptor(key: DescriptorKey): CachedDescriptor? = null

    override fun log(level: Level, message: String?) {
        // Level.OFF is dropped. Every other level goes to Android Log under the tag EventBus, with
        // its priority taken from toAndroidLogPriority.
        if (level != Level.OFF) {
            Log.println(toAndroidLogPriority(level), "EventBus", message)
        }
    }

    /**
     * An identity mapping: every index maps to itself.
     */
    override fun map(value: Int): Int = value

    override fun isSupported(messageType: Class<*>): Boolean {
        return LiteMessage::class.java.isAssignableFrom(messageType)
    }

    override fun getNeighbors(node: Any?): Iterable<*> {
        // The neighbors are the supertypes of the node's type constructor. A node that is not a
        // DescriptorNode fails the cast with ClassCastException.
        val descriptorNode = node as DescriptorNode
        return descriptorNode.typeConstructor().supertypes()
    }

    override fun log(level: Level, message: String?, error: Throwable?) {
        if (level != Level.OFF) {
            // The stack trace is appended after a newline. With a null message, the text begins
            // with the word null.
            Log.println(toAndroidLogPriority(level), "EventBus", message + "\n" + Log.getStackTraceString(error))
        }
    }

    /**
     * Always false. getType below throws IllegalStateException on every call.
     */
    override fun isApplicable(): Boolean = false

    override fun getType(): TypeModel = throw IllegalStateException("This method should not be called")

    override fun create(
        proto: TypeProto,
        flexibleId: String,
        lowerBound: SimpleTypeModel,
        upperBound: SimpleTypeModel,
    ): TypeModel {
        // Only the platform-type id yields a real flexible type. Any other id becomes an error
        // type that records the id and both bounds as text.
        if (flexibleId != "kotlin.jvm.PlatformType") {
            return ErrorTypes.createErrorType(
                ErrorKind.ERROR_FLEXIBLE_TYPE,
                flexibleId,
                lowerBound.toString(),
                upperBound.toString(),
            )
        }
        // A proto carrying the isRaw extension becomes a RawType over the same bounds.
        if (proto.hasExtension(ProtoExtensions.isRaw)) {
            val rawType = RawType(lowerBound, upperBound, 0)
            TypeChecker.DEFAULT.isSubtypeOf(lowerBound, upperBound)
            return rawType
        }
        // Otherwise an ordinary flexible type spanning lowerBound to upperBound is returned.
        return TypeFactory.flexibleType(lowerBound, upperBound)
    }

    override fun messageInfoFor(messageType: Class<*>): MessageSchemaInfo? {
        // Only LiteMessage subclasses are handled, and their schema comes from the default
        // instance. Any exception there is passed to Failures.throwWrapped together with the type
        // name.
        if (LiteMessage::class.java.isAssignableFrom(messageType)) {
            try {
                return LiteMessage.getDefaultInstance(messageType.asSubclass(LiteMessage::class.java))
                    .invokeMethod(3) as MessageSchemaInfo?
            } catch (e: Exception) {
                Failures.throwWrapped("Unable to get message info for " + messageType.name, e)
                return null
            }
        }
        // Other types are reported through Logger3.throwIllegalArgument, and null is returned only
        // if that call comes back.
        Logger3.throwIllegalArgument("Unsupported message type: " + messageType.name)
        return null
    }

    // EDIFACT: each character is reduced to 6 bits and packed four at a time
    override fun encode(state: EncoderState) {
        val message = state.message
        val codewords = state.codewords
        val buffer = StringBuilder()
        while (state.hasMoreCharacters()) {
            val c = state.currentChar()
            // Values 32 to 63 are kept and values 64 to 94 are shifted down by 64 to 0 to 30, so
            // every accepted character fits in 6 bits. Anything else goes to
            // EncoderUtil.illegalCharacter.
            if (c >= 32 && c <= 63) {
                buffer.append(c.toChar())
            } else if (c >= 64 && c <= 94) {
                buffer.append((c - 64).toChar())
            } else {
                EncoderUtil.illegalCharacter(c.toChar())
            }
            // pos advances even for an illegal character, so the loop moves on if illegalCharacter
            // returns.
            state.pos++
            if (buffer.length >= 4) {
                // Four 6-bit values become three codewords, and then the buffer is cleared. If
                // lookAheadTest from the new position does not return 4, the loop ends here with
                // newEncoding set to 0.
                codewords.append(decodeGroup(buffer))
                buffer.delete(0, 4)
                if (EncoderUtil.lookAheadTest(message, state.pos, 4) != 4) {
                    state.newEncoding = 0
                    break
                }
            }
        }
        // Unlatch character
        buffer.append('\u001f')
        try {
            // count includes the unlatch character just added. A value of 1 means no data
            // characters are pending.
            val count = buffer.length
            if (count == 0) {
                return
            }
            // With only the unlatch pending, the symbol is sized for the current codewords, and
            // grown by one if the rest of the message would not fit. If the rest then fits and at
            // most 2 codewords are free, the unlatch is left out.
            if (count == 1) {
                state.updateSymbolInfo(codewords.length)
                var available = state.symbolInfo.dataCapacity - codewords.length
                val remaining = message.length - state.skipAtEnd - state.pos
                if (remaining > available) {
                    state.updateSymbolInfo(codewords.length + 1)
                    available = state.symbolInfo.dataCapacity - codewords.length
                }
                if (remaining <= available && available <= 2) {
                    return
                }
            }
            if (count > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            // restChars counts the pending data characters without the unlatch. They are sent back
            // to ASCII when the message ends here and there are at most two of them. The exception
            // is when a symbol sized for them still has 3 or more free codewords; then the full
            // packed group is written.
            val restChars = count - 1
            val encoded = decodeGroup(buffer)
            var restInAscii = !state.hasMoreCharacters() && restChars <= 2
            if (restChars <= 2) {
                state.updateSymbolInfo(codewords.length + restChars)
                if (state.symbolInfo.dataCapacity - codewords.length >= 3) {
                    state.updateSymbolInfo(codewords.length + encoded!!.length)
                    restInAscii = false
                }
            }
            // The ASCII path clears symbolInfo and moves pos back by restChars, so those
            // characters are visited again. Otherwise the packed bytes, including the unlatch, are
            // appended.
            if (restInAscii) {
                state.symbolInfo = null
                state.pos -= restChars
            } else {
                codewords.append(encoded)
            }
        } finally {
            // Sets newEncoding to 0 on every exit, including the early returns and a thrown
            // exception.
            state.newEncoding = 0
        }
    }

    /**
     * lock and unlock do nothing, so this instance gives no mutual exclusion.
     */
    override fun lock() {}

    @Synchronized
    fun getOrCreateCipherSuite(javaName: String): CipherSuite {
        // Synchronized on this ApkHelper instance. On a miss, the alias with TLS_ and SSL_ swapped
        // is tried (TLS_X looks up SSL_X), and a new suite is created only if neither name is
        // known. The result is stored under javaName, so later calls hit directly and both names
        // can share one object.
        var cipherSuite = CipherSuite.INSTANCES[javaName]
        if (cipherSuite == null) {
            var secondary = CipherSuite.INSTANCES[
                when {
                    javaName.startsWith("TLS_") -> "SSL_${javaName.substring(4)}"
                    javaName.startsWith("SSL_") -> "TLS_${javaName.substring(4)}"
                    else -> javaName
                }
            ]
            if (secondary == null) {
                secondary = CipherSuite(javaName)
            }
            CipherSuite.INSTANCES[javaName] = secondary
            cipherSuite = secondary
        }
        return cipherSuite
    }

    /**
     * True only for an instance whose runtime class also implements Marked.
     */
    fun isMarked(): Boolean = this is Marked

    fun getEdgePath(length: Float, center: Float, interpolation: Float, path: PathBuilder) {
        // Draws a straight edge from the current point to (length, 0). center and interpolation do
        // not affect the path.
        path.lineTo(length, 0.0f)
    }

    override fun create(container: Container): Any? {
        // Resolves the Executor bound under BackgroundQualifier from the container and returns it
        // wrapped. The cast fails if that binding is not an Executor.
        val executor = container.getInstance(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
        return ExecutorWrappers.wrap(executor)
    }

    /**
     * Passes the value through unchanged, but the cast throws ClassCastException for a non-null
     * value that is not a ValueHolder.
     */
    override fun apply(value: Any?): Any? = value as ValueHolder?

    override fun unlock() {}

    // Runs every collected clean-up step; the first failure is rethrown with later ones suppressed
    suspend fun forEachSuspend(steps: List<*>, updater: DataUpdater) {
        // cleanUps is handed to MigrationStep and is only read after updateData returns. If
        // updateData throws, none of the collected clean-ups run.
        val cleanUps = ArrayList<CleanUpAction>()
        updater.updateData(MigrationStep(steps, cleanUps, null))
        var failure: Throwable? = null
        // Clean-ups run in list order, and later ones still run after an earlier one fails.
        for (cleanUp in cleanUps) {
            try {
                cleanUp.run()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }
}
