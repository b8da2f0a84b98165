/*
 * Decompresses zstd data in two ways. The first handles single blobs that start with a 4-byte
 * header, which carries a type code and the decompressed size; these are decoded against a
 * dictionary kept in this object. The second copies a whole zstd stream from an InputStream to an
 * OutputStream without a dictionary. The dictionary is shared state set by loadDic, and decompress
 * throws until loadDic has been called.
 */
package com.sylerel.medical.app.utils.compress

import messages.ErrorMessages
import com.github.luben.zstd.Zstd
import com.github.luben.zstd.ZstdDictDecompress
import com.github.luben.zstd.ZstdInputStream
import com.sylerel.medical.app.utils.Log
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets

object CompressHelper {
    private val TAG = "ZstdHelper"
    /**
     * Set only by loadDic; while it is null, decompress throws before reading any input.
     */
    private var dictionary: ByteArray? = null

    /**
     * Packs a 32-bit little-endian header: bits 0-3 hold the compression type and bits 4-31 the
     * size. Example: bytes 0x51,0x00,0x00,0x00 give data 0x51, type 1 and size 5.
     */
    class BitStructure {
        val sizeStruct = 4

        private var data = 0

        /**
         * Reads only the first four bytes, so an array shorter than sizeStruct throws an index
         * exception.
         */
        fun fromByteArray(byteArray: ByteArray) {
            data =
                (byteArray[0].toUByte().toInt() or (byteArray[1].toUByte()
                    .toInt() shl 8) or (byteArray[2].toUByte()
                    .toInt() shl 16) or (byteArray[3].toUByte().toInt() shl 24))
        }

        fun getCompressionType(): Int {
            return data and 0xF // Mask to extract the low 4 bits
        }

        fun setCompressionType(compressionType: Int) {
            // Clears the low nibble and then writes the new type into it, so the size bits stay
            // untouched.
            data = (data and 0xF.inv()) or (compressionType and 0xF)
        }

        fun getDataSize(): Int {
            return data shr 4
        }

        fun setDataSize(dataSize: Int) {
            // Shifting left by 4 drops the top four bits of dataSize, so only sizes below 2^28
            // survive a round trip.
            data = (data and 0xF) or (dataSize shl 4)
        }

        fun toByteArray(): ByteArray {
            return byteArrayOf(
                (data and 0xFF).toByte(),
                ((data shr 8) and 0xFF).toByte(),
                ((data shr 16) and 0xFF).toByte(),
                ((data shr 24) and 0xFF).toByte()
            )
        }
    }


    @Throws(Exception::class)
    fun decompress(compressed: ByteArray): String {
        if (dictionary == null) {
            throw Exception("Can't load dictionary. Application is damaged, please uninstall and reinstall it.")
        }
        val bitStructure = BitStructure()
        bitStructure.fromByteArray(compressed)
        // Only TYPE_ZSTD passes this check; any other low nibble aborts before Zstd is called.
        if (bitStructure.getCompressionType() != TYPE_ZSTD) {
            throw Exception("Unknown type compression. Application is damaged, please uninstall and reinstall it.")
        }
        // The decompressed length from the header, passed to Zstd as the size of the output
        // buffer.
        val size = bitStructure.getDataSize().toLong()

        // The payload starts right after the four header bytes.
        val decompressed = Zstd.decompress(
            compressed.copyOfRange(bitStructure.sizeStruct, compressed.size),
            ZstdDictDecompress(dictionary),
            size.toInt()
        )

        return String(decompressed, StandardCharsets.UTF_8)
    }

    @Throws(IOException::class)
    fun readRawResourceToOutputStream(
        rawInput: InputStream,
        outputStream: OutputStream,
        bufferSize: Int = 1024
    ) {
        // No dictionary is attached here, so the input must be zstd frames that decode on their
        // own.
        val zstdInputStream = ZstdInputStream(rawInput)
        val buffer = ByteArray(bufferSize)
        var bytesRead: Int

        try {
            // The loop ends when read returns 0 or -1, and writes only the bytesRead bytes filled
            // on each pass.
            while ((zstdInputStream.read(buffer).also { bytesRead = it }) > 0) {
                outputStream.write(buffer, 0, bytesRead)
            }
        } catch (e: Exception) {
            // Logs the error and rethrows it so callers still see the failure; outputStream is
            // never closed here and stays owned by the caller.
            Log.e(TAG, e, ErrorMessages.readStreamError)
            throw e
        } finally {
            zstdInputStream.close()
        }
    }

    fun loadDic(data: ByteArray) {
        dictionary = data
    }


    /**
     * The only type code that decompress accepts.
     */
    private const val TYPE_ZSTD = 1
}
