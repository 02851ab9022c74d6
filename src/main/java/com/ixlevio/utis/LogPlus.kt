/*
 * Writes log messages to Logcat and, when enabled, appends them to a daily file on external
 * storage. Each public level method funnels into log, which drops messages below the level set by
 * init. It builds a message prefixed with the caller's method, file and line, and a tag from the
 * prefix plus the given tag or the caller's simple class name. When saving is switched on through
 * setSaveLogToFile, the write goes to a three-thread pool that deletes yesterday's file and then
 * appends to today's, and logListener is told about the entry.
 */
package com.ixlevio.utis

import android.os.Environment
import android.util.Log

import androidx.annotation.IntDef

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 用于输出/保存日志
 */
object LogPlus {

    /**
     * Restricts level arguments to the five Android Log priority constants; lint checks this only
     * at compile time, since retention is SOURCE.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR)
    annotation class LogLevel

    /**
     * Optional tag prefix joined to the tag with an underscore; stays null until init is given a
     * non-blank value.
     */
    private var sPrefix: String? = null

    /**
     * Minimum priority that is logged; with the default DEBUG, every v call is dropped.
     */
    private var sCurrentLogLevel = Log.DEBUG

    /**
     * A null, empty or whitespace-only prefix leaves any earlier prefix in place, while the level
     * is replaced on every call.
     */
    fun init(prefix: String?, @LogLevel logLevel: Int) {
        if (!prefix.isNullOrEmpty()) {
            val temp = prefix.trim { it <= ' ' }
            if (temp.isNotEmpty()) {
                sPrefix = temp
            }
        }
        sCurrentLogLevel = logLevel
    }

    fun v(tag: String?, msg: String, tr: Throwable?) {
        log(Log.VERBOSE, tag, msg, tr)
    }

    fun v(tag: String?, msg: String) {
        log(Log.VERBOSE, tag, msg, null)
    }

    fun v(msg: String, tr: Throwable?) {
        log(Log.VERBOSE, null, msg, tr)
    }

    fun v(msg: String) {
        log(Log.VERBOSE, null, msg, null)
    }

    fun d(tag: String?, msg: String, tr: Throwable?) {
        log(Log.DEBUG, tag, msg, tr)
    }

    fun d(tag: String?, msg: String) {
        log(Log.DEBUG, tag, msg, null)
    }

    fun d(msg: String, tr: Throwable?) {
        log(Log.DEBUG, null, msg, tr)
    }

    fun d(msg: String) {
        log(Log.DEBUG, null, msg, null)
    }

    fun i(tag: String?, msg: String, tr: Throwable?) {
        log(Log.INFO, tag, msg, tr)
    }

    fun i(tag: String?, msg: String) {
        log(Log.INFO, tag, msg, null)
    }

    fun i(msg: String, tr: Throwable?) {
        log(Log.INFO, null, msg, tr)
    }

    fun i(msg: String) {
        log(Log.INFO, null, msg, null)
    }

    fun w(tag: String?, msg: String, tr: Throwable?) {
        log(Log.WARN, tag, msg, tr)
    }

    fun w(tag: String?, msg: String) {
        log(Log.WARN, tag, msg, null)
    }

    fun w(msg: String, tr: Throwable?) {
        log(Log.WARN, null, msg, tr)
    }

    fun w(msg: String) {
        log(Log.WARN, null, msg, null)
    }

    fun e(tag: String?, msg: String, tr: Throwable?) {
        log(Log.ERROR, tag, msg, tr)
    }

    fun e(tag: String?, msg: String) {
        log(Log.ERROR, tag, msg, null)
    }

    fun e(msg: String, tr: Throwable?) {
        log(Log.ERROR, null, msg, tr)
    }

    fun e(msg: String) {
        log(Log.ERROR, null, msg, null)
    }

    private fun log(@LogLevel priority: Int, tag: String?, msg: String, tr: Throwable?) {
        // Android priorities rise from VERBOSE to ERROR, so anything numerically below the
        // configured level returns before any stack or string work.
        if (priority < sCurrentLogLevel) {
            return
        }
        // index 4 is the caller of the public v/d/i/w/e method
        val stackTrace = Thread.currentThread().stackTrace[4]
        // The fixed index depends on log being called directly from a public level method; another
        // wrapper layer in between would pick the wrong frame.
        val fileName = stackTrace.fileName
        val lineNumber = stackTrace.lineNumber
        val methodName = stackTrace.methodName

        var logStr: String
        var tagStr: String
        StringBuilder().run {
            append(methodName).append('(').append(fileName).append(':').append(lineNumber).append(')')
            append(msg)
            logStr = toString()

            // The same builder is reused for the tag, so it is cleared first.
            delete(0, length)
            if (!sPrefix.isNullOrEmpty()) {
                append(sPrefix).append('_')
            }
            // A tag of only whitespace counts as missing and falls back to the class name.
            val isValidTag = !tag.isNullOrEmpty() && tag.trim { it <= ' ' }.isNotEmpty()
            if (isValidTag) {
                append(tag)
            } else {
                // Appends only the part after the last dot, so com.x.MainActivity gives
                // MainActivity; with no dot, lastIndexOf returns -1 and the whole name is used.
                append(stackTrace.className, stackTrace.className.lastIndexOf('.') + 1, stackTrace.className.length)
            }
            tagStr = toString()
        }

        // Routes to the matching Log method, passing the throwable only when one was given.
        if (tr == null) {
            when (priority) {
                Log.VERBOSE -> Log.v(tagStr, logStr)
                Log.DEBUG -> Log.d(tagStr, logStr)
                Log.INFO -> Log.i(tagStr, logStr)
                Log.WARN -> Log.w(tagStr, logStr)
                Log.ERROR -> Log.e(tagStr, logStr)
            }
        } else {
            when (priority) {
                Log.VERBOSE -> Log.v(tagStr, logStr, tr)
                Log.DEBUG -> Log.d(tagStr, logStr, tr)
                Log.INFO -> Log.i(tagStr, logStr, tr)
                Log.WARN -> Log.w(tagStr, logStr, tr)
                Log.ERROR -> Log.e(tagStr, logStr, tr)
            }
        }

        // 保存到手机sd卡
        if (isSaveToFile) {
            // File work runs off the calling thread; with three pool threads, entries logged close
            // together may be appended out of order.
            threadPoolExecutor.execute {
                deleteYesterdayLogFile()
                saveLogToFile(tagStr, logStr, tr)
            }
            // The listener runs on the calling thread right after the write is queued, and only
            // while file saving is enabled.
            logListener?.onLog(tagStr, logStr, tr)
        }
    }

    private val threadPoolExecutor: Executor = Executors.newFixedThreadPool(3)

    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily creates and keeps its own pair of
     * formatters.
     */
    private val threadLocal: ThreadLocal<MultiSimpleDateFormat?> = ThreadLocal()

    internal fun saveLogToFile(tagStr: String?, logStr: String?, tr: Throwable?) {
        // Returns without writing when no file can be built.
        val file = todayLogFile ?: return
        if (threadLocal.get() == null) {
            threadLocal.set(
                MultiSimpleDateFormat(
                    SimpleDateFormat("yyyyMMdd"),
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                )
            )
        }
        val multiSimpleDateFormat = threadLocal.get() ?: return
        var fos: FileOutputStream? = null
        try {
            // Opens in append mode, creating today's file if it does not exist yet.
            fos = FileOutputStream(file, true)
            // Each entry is one line of the form [ yyyy-MM-dd HH:mm:ss.SSS ] tag ========>
            // message, followed by the full stack trace when a throwable is given.
            val writeLogText = String.format(
                "[ %s ] %s ========> %s\n",
                multiSimpleDateFormat.yyyyMMddHHmmssSSS.format(Date()), tagStr, logStr
            )
            fos.write(writeLogText.toByteArray())
            if (tr != null) {
                fos.write(getStackTraceInfo(tr).toByteArray())
            }
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes only the file named for the day before now, so files for older dates stay in place;
     * errors are printed and swallowed so logging continues.
     */
    internal fun deleteYesterdayLogFile() {
        try {
            val yesterdayLogFile = yesterdayLogFile
            if (yesterdayLogFile != null && yesterdayLogFile.exists()) {
                yesterdayLogFile.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ************************************************** 日志写入文件设置

    var logListener: ILogListener? = null

    /**
     * Receives every entry that is also queued for file saving.
     */
    interface ILogListener {
        fun onLog(tag: String, log: String, th: Throwable?)
    }

    // 是否保存信息到文件
    private var isSaveToFile = false

    // 保存日志的文件名
    private var logFileName: String? = null

    /**
     * The name is inserted as is into every log path, and String.format writes a null name as the
     * text null.
     */
    fun setSaveLogToFile(isSaveToFile: Boolean, logFileName: String?) {
        LogPlus.isSaveToFile = isSaveToFile
        LogPlus.logFileName = logFileName
    }

    /**
     * Builds a new File on each access, named logFileName_yyyyMMdd.log under the external storage
     * root with the current date, so the name changes at midnight in the default time zone.
     */
    val todayLogFile: File?
        get() {
            if (threadLocal.get() == null) {
                threadLocal.set(
                    MultiSimpleDateFormat(
                        SimpleDateFormat("yyyyMMdd"),
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                    )
                )
            }
            val multiSimpleDateFormat = threadLocal.get() ?: return null
            val filePath = String.format(
                "%s/%s_%s.log",
                Environment.getExternalStorageDirectory().toString(),
                logFileName,
                multiSimpleDateFormat.yyyyMMdd.format(Date())
            )
            return File(filePath)
        }

    /**
     * Uses the same naming scheme as todayLogFile but inserts the caller's date string as given,
     * so it must be in yyyyMMdd form to match files written by saveLogToFile.
     */
    fun getLogFile(date: String?): File? {
        val filePath = String.format(
            "%s/%s_%s.log",
            Environment.getExternalStorageDirectory().toString(),
            logFileName,
            date
        )
        return File(filePath)
    }

    val yesterdayLogFile: File?
        get() {
            if (threadLocal.get() == null) {
                threadLocal.set(
                    MultiSimpleDateFormat(
                        SimpleDateFormat("yyyyMMdd"),
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                    )
                )
            }
            val multiSimpleDateFormat = threadLocal.get() ?: return null
            // Subtracts 86,400,000 ms, one day; the product fits in an Int before it is widened to
            // Long.
            val yesterday = System.currentTimeMillis() - 24*60*60*1000
            val filePath = String.format(
                "%s/%s_%s.log",
                Environment.getExternalStorageDirectory().toString(),
                logFileName,
                multiSimpleDateFormat.yyyyMMdd.format(Date(yesterday))
            )
            return File(filePath)
        }

    /**
     * Holds one thread's two formatters: the day pattern for file names and the millisecond
     * timestamp for log lines.
     */
    private class MultiSimpleDateFormat internal constructor(
        var yyyyMMdd: SimpleDateFormat,
        var yyyyMMddHHmmssSSS: SimpleDateFormat
    )

    /**
     * 获取异常的栈信息
     */
    fun getStackTraceInfo(throwable: Throwable?): String {
        /**
         * A null throwable gives an empty string; otherwise the trace is printed through a
         * PrintWriter into a string, and a failure while printing keeps whatever text was gathered
         * so far.
         */
        if (throwable == null) {
            return ""
        }
        val stringWriter = StringWriter()
        try {
            throwable.printStackTrace(PrintWriter(stringWriter))
        } catch (e: Exception) {
        }
        return stringWriter.toString()
    }
}
