/*
 * Turns an image from a content URI, a Bitmap or raw bytes into JPEG bytes and passes them to
 * AIService.parseTaskFromImage, returning an AIImageParseResult with parseSuccess false on
 * exceptions instead of throwing. The URI path reads the whole stream and decodes with a
 * power-of-two sample size bounded by the 1920 limits. It then reopens the URI to apply the EXIF
 * rotation and hands the bitmap to compressBitmap, which lowers JPEG quality until the output fits
 * MAX_FILE_SIZE or quality reaches 15. The bytes path recompresses only input above MAX_FILE_SIZE,
 * while the bitmap path always compresses. recognizeMultipleImages runs recognizeFromUri once per
 * URI, in order, and merges tasks and errors.
 */
package com.example.anpaandroid.data.ai

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.InputStream

class ImageRecognitionService(
    private val context: Context,
    private val aiService: AIService = AIService.getInstance()
) {
    companion object {
        private const val TAG = "ImageRecognition"
        private const val MAX_IMAGE_WIDTH = 1920
        private const val MAX_IMAGE_HEIGHT = 1920
        /**
         * 4 * 1024 * 1024 = 4,194,304 bytes; it is both the threshold for recompressing raw bytes
         * and the target of compressBitmap's quality loop.
         */
        private const val MAX_FILE_SIZE = 4 * 1024 * 1024  // 4MB
        /**
         * Starting JPEG quality; compressBitmap steps down from here by 10.
         */
        private const val JPEG_QUALITY = 85
    }
    
    /**
     * 从URI识别任务
     */
    suspend fun recognizeFromUri(uri: Uri, additionalText: String = ""): AIImageParseResult = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO because opening and reading the stream block; any exception,
        // including one from parseTaskFromImage, becomes a failed result whose message includes
        // e.message.
        try {
            Log.d(TAG, "Loading image from URI: $uri")
            
            // This stream is fully consumed by readBytes inside processImage, which is why EXIF is
            // later read from a second stream.
            val inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream == null) {
                Log.e(TAG, "Failed to open input stream for URI: $uri")
                return@withContext AIImageParseResult(
                    parseSuccess = false,
                    errorMessage = "无法读取图片"
                )
            }
            
            // 压缩图片
            val compressedBytes = processImage(inputStream, uri)
            // processImage catches its own exceptions and returns null, so this close is reached
            // whether processing succeeded or not.
            inputStream.close()
            
            // Null means decoding or compression failed inside processImage.
            if (compressedBytes == null || compressedBytes.isEmpty()) {
                return@withContext AIImageParseResult(
                    parseSuccess = false,
                    errorMessage = "图片处理失败"
                )
            }
            
            Log.d(TAG, "Image processed, size: ${compressedBytes.size} bytes")
            
            // The service result is returned unchanged, so success here depends on the AI parse.
            aiService.parseTaskFromImage(compressedBytes, additionalText)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to recognize image: ${e.message}", e)
            AIImageParseResult(
                parseSuccess = false,
                errorMessage = "图片识别失败: ${e.message}"
            )
        }
    }
    
    /**
     * 从Bitmap识别任务
     */
    suspend fun recognizeFromBitmap(bitmap: Bitmap, additionalText: String = ""): AIImageParseResult = withContext(Dispatchers.IO) {
        // Same error handling as recognizeFromUri; the bitmap is compressed at its current size,
        // with no downsampling or EXIF rotation, and compressBitmap does not recycle it.
        try {
            Log.d(TAG, "Processing bitmap: ${bitmap.width}x${bitmap.height}")
            
            // 压缩图片
            val compressedBytes = compressBitmap(bitmap)
            
            if (compressedBytes == null || compressedBytes.isEmpty()) {
                return@withContext AIImageParseResult(
                    parseSuccess = false,
                    errorMessage = "图片压缩失败"
                )
            }
            
            Log.d(TAG, "Bitmap compressed, size: ${compressedBytes.size} bytes")
            
            aiService.parseTaskFromImage(compressedBytes, additionalText)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to recognize bitmap: ${e.message}", e)
            AIImageParseResult(
                parseSuccess = false,
                errorMessage = "图片识别失败: ${e.message}"
            )
        }
    }
    
    /**
     * 从字节数组识别任务
     */
    suspend fun recognizeFromBytes(imageBytes: ByteArray, additionalText: String = ""): AIImageParseResult = withContext(Dispatchers.IO) {
        try {
            Log.d(TAG, "Recognizing image bytes, size: ${imageBytes.size}")
            
            // 如果图片太大，尝试压缩
            val processedBytes = if (imageBytes.size > MAX_FILE_SIZE) {
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                if (bitmap != null) {
                    compressBitmap(bitmap) ?: imageBytes
                } else {
                    imageBytes
                }
            } else {
                imageBytes
            }
            
            aiService.parseTaskFromImage(processedBytes, additionalText)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to recognize bytes: ${e.message}", e)
            AIImageParseResult(
                parseSuccess = false,
                errorMessage = "图片识别失败: ${e.message}"
            )
        }
    }
    
    /**
     * Holding the whole image in memory lets it be decoded twice, once for bounds and once for
     * pixels; any exception yields null.
     */
    private fun processImage(inputStream: InputStream, uri: Uri): ByteArray? {
        return try {
            // 读取原始字节
            val originalBytes = inputStream.readBytes()
            
            // 解码图片信息
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // With inJustDecodeBounds only outWidth and outHeight are filled and no bitmap is
            // returned; if the header can't be read they are -1, so the sample size stays 1 and
            // the second decode returns null.
            BitmapFactory.decodeByteArray(originalBytes, 0, originalBytes.size, options)
            
            // 计算缩放因子
            val sampleSize = calculateSampleSize(options.outWidth, options.outHeight, MAX_IMAGE_WIDTH, MAX_IMAGE_HEIGHT)
            
            // 解码图片
            options.inJustDecodeBounds = false
            // The same options object is reused, so inJustDecodeBounds must be switched off first
            // or this decode would also return no bitmap.
            options.inSampleSize = sampleSize
            
            val bitmap = BitmapFactory.decodeByteArray(originalBytes, 0, originalBytes.size, options)
                ?: return null
            
            // 处理Exif方向
            val finalBitmap = try {
                // A fresh stream is needed because the first one was consumed; any failure here
                // only skips rotation instead of failing the image.
                val inputStream2 = context.contentResolver.openInputStream(uri)
                if (inputStream2 != null) {
                    val exifReader = inputStream2.use { ExifInterface(it) }
                    val orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    // Only orientation values 6, 3 and 8 produce a rotation; every other value,
                    // including the default, leaves the bitmap as decoded.
                    val rotation = when (orientation) {
                        6 -> 90f
                        3 -> 180f
                        8 -> 270f
                        else -> 0f
                    }
                    
                    if (rotation != 0f) {
                        // rotateBitmap recycles the decoded bitmap when it creates a new one, so
                        // only finalBitmap may be used after this.
                        rotateBitmap(bitmap, rotation)
                    } else {
                        bitmap
                    }
                } else {
                    bitmap
                }
            } catch (e: Exception) {
                Log.w(TAG, "Failed to read EXIF: ${e.message}")
                bitmap
            }
            
            // 压缩为JPEG
            compressBitmap(finalBitmap)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to process image: ${e.message}", e)
            null
        }
    }
    
    /**
     * Picks the largest power of two not above the larger size ratio, so the result can still
     * exceed the limits by less than a factor of two. Example: 4000x3000 against 1920 gives ratios
     * 2.08 and 1.56; 2 ≤ 2.08 sets 2, then 4 > 2.08 stops, decoding at 2000x1500. Images within
     * both limits get 1.
     */
    private fun calculateSampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
        var sampleSize = 1
        
        if (width > reqWidth || height > reqHeight) {
            val widthRatio = width.toFloat() / reqWidth
            val heightRatio = height.toFloat() / reqHeight
            val ratio = maxOf(widthRatio, heightRatio)
            
            // Comparing 2 * sampleSize keeps the loop from doubling past the ratio.
            while (2 * sampleSize <= ratio) {
                sampleSize *= 2
            }
        }
        
        return sampleSize
    }
    
    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // createBitmap can hand back the source bitmap itself; the check below keeps that source
        // from being recycled in that case.
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        if (!rotated.equals(bitmap)) {
            bitmap.recycle()
        }
        return rotated
    }
    
    /**
     * Returns null only if compress throws; the output can still exceed MAX_FILE_SIZE because only
     * quality changes, never dimensions.
     */
    private fun compressBitmap(bitmap: Bitmap): ByteArray? {
        return try {
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream)
            
            // 如果还是太大，降低质量
            var quality = JPEG_QUALITY
            // Quality goes 85, 75, …, 25, 15; at 15 the quality > 20 test fails, so there are at
            // most seven recompressions.
            while (outputStream.size() > MAX_FILE_SIZE && quality > 20) {
                // reset drops the previous attempt so size() measures only the new encoding.
                outputStream.reset()
                quality -= 10
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            }
            
            Log.d(TAG, "Compressed to quality=$quality, size=${outputStream.size()}")
            outputStream.toByteArray()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to compress bitmap: ${e.message}", e)
            null
        }
    }
    
    /**
     * 获取图片的MIME类型
     */
    fun getMimeType(uri: Uri): String? {
        // ContentResolver.getType returns null when the provider reports no type.
        return context.contentResolver.getType(uri)
    }
    
    /**
     * 检查是否支持当前URI的图片格式
     */
    fun isSupportedFormat(uri: Uri): Boolean {
        val mimeType = getMimeType(uri)
        // Only the MIME prefix is checked; nothing is decoded.
        return mimeType != null && mimeType.startsWith("image/")
    }
    
    /**
     * 批量识别多张图片
     */
    suspend fun recognizeMultipleImages(
        uris: List<Uri>,
        additionalText: String = ""
    ): AIImageParseResult = withContext(Dispatchers.IO) {
        val allTasks = mutableListOf<AITaskParseResult>()
        val errors = mutableListOf<String>()
        
        // Images are handled one after another, and each call catches its own exceptions, so one
        // bad URI doesn't stop the rest.
        uris.forEachIndexed { index, uri ->
            Log.d(TAG, "Processing image ${index + 1}/${uris.size}")
            val result = recognizeFromUri(uri, additionalText)
            // A successful result with no tasks adds nothing and records no error.
            if (result.parseSuccess) {
                allTasks.addAll(result.tasks)
            } else {
                result.errorMessage?.let { errors.add(it) }
            }
        }
        
        // Success means at least one task was found, even if other images failed. Example: two
        // URIs, one giving 3 tasks and one failing, yield parseSuccess true, 3 tasks and that
        // single error message. errorMessage is null when nothing failed.
        AIImageParseResult(
            parseSuccess = allTasks.isNotEmpty(),
            tasks = allTasks,
            errorMessage = if (errors.isNotEmpty()) errors.joinToString("; ") else null
        )
    }
}
