/*
 * Keeps a per-customer record, in an app-private file, of whether the survey was asked. The record
 * is a serialized HashMap keyed by the pair of mobile number and Aadhaar value. Saving reads the
 * whole map, sets one entry and rewrites the file. The lookup reads the map and reports whether
 * that entry is "Y". A separate routine stores a day-level date in SharedPreferences. Once at
 * least two days have passed since that date, it stores today's date and removes the file, so
 * every customer reads as not asked again. A missing or unreadable file counts as having no
 * records.
 */
package spice.mudra.csp_profilling.grahakappsurvey

import android.content.Context
import android.os.Build
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object GrahakFileHelper {

    private const val FILENAME = "adhikarispicebc.txt"
    private const val PREF_NAME = "MyPrefsForGrahak";
    private const val KEY_CHECK_STARTED = "check_started"
    private const val KEY_LAST_CHECKED_DATE = "last_checked_date"

    //extension function
    fun Context.retrieveGrahakDetailsFromFile(): HashMap<Pair<String?, String?>, String>? {
        // Any IOException, including a file that does not exist yet, or a ClassNotFoundException
        // yields null, and callers treat that as an empty map. The as? cast checks only that the
        // object is a HashMap; the generic key and value types are not verified.
        return try {
            val fileInputStream = openFileInput(FILENAME)
            val objectInputStream = ObjectInputStream(fileInputStream)
            val retrievedData =
                objectInputStream.readObject() as? HashMap<Pair<String?, String?>, String>
            objectInputStream.close()
            fileInputStream.close()
            retrievedData
        } catch (e: IOException) {
            null
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    private fun storeCurrentDate(context: Context) {
        // The date keeps only the day, and parsing it gives midnight. A date saved at 23:00
        // therefore reaches the two-day threshold at midnight two days later, only 25 hours after
        // it was saved.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPreferences.edit().putString(KEY_LAST_CHECKED_DATE, currentDate).apply()
    }

    fun deleteGrahaRecordsAfterSuccessiveTwoDays(contextRef: WeakReference<Context>) {

        contextRef.get()?.run {
            // The first call only records the start date and sets the flag. No deletion can happen
            // until a later call.
            val sharedPreferences = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

            // Check if the process has been started before
            if (!sharedPreferences.getBoolean(KEY_CHECK_STARTED, false)) {
                // First-time launch, save the current date as the starting point
                storeCurrentDate(this)

                // Mark as started
                sharedPreferences.edit().putBoolean(KEY_CHECK_STARTED, true).apply()
            } else {
                // Retrieve the date of the last check
                val lastCheckedDate = sharedPreferences.getString(KEY_LAST_CHECKED_DATE, null)
                // If the flag is set but no date is stored, nothing happens.
                lastCheckedDate?.let {
                    try {
                        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        val lastDate = sdf.parse(it)
                        // The threshold is 2*24*60*60*1000 = 172,800,000 ms, which fits in an Int.
                        // It is compared against the Long difference of the two times.
                        val currentDate = Date()

                        // Calculate the difference in milliseconds
                        if (lastDate != null && currentDate.time - lastDate.time >= (2 * 24 * 60 * 60 * 1000)) {
                            // Store the current date for future checks
                            storeCurrentDate(this)
                            //clear previous records from the local file
                            clearGrahakProfileDetails(contextRef)
                        }
                    } catch (e: Exception) {
                        // Unparseable date: skip the cleanup
                    }
                }
            }
        }
    }

    /**
     * Returns true only if the file existed and was deleted. It returns false when the context is
     * gone, filesDir is null, or there is no file.
     */
    fun deleteGrahakProfilesRecord(contextRef: WeakReference<Context>): Boolean {

        contextRef.get()?.apply {
            filesDir?.let {
                val fileToDelete = File(it, FILENAME)
                // This return leaves the whole function, not just the apply block.
                return if (fileToDelete.exists()) {
                    fileToDelete.deleteRecursively()
                } else {
                    false
                }
            }
        }
        return false
    }

    private fun clearGrahakProfileDetails(contextRef: WeakReference<Context>) {

        contextRef.get()?.apply {
            try {
                // Opening in private mode truncates the file. Deletion follows, but its result is
                // ignored. If opening or writing throws, the delete is never attempted.
                val fos: FileOutputStream = openFileOutput(FILENAME, Context.MODE_PRIVATE)

                val clearText = ""
                val data: ByteArray = clearText.toByteArray()
                fos.write(data)
                fos.close()
                deleteGrahakProfilesRecord(contextRef)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun isQuestionsAskedForThisCustomer(
        contextRef: WeakReference<Context>,
        mobNumber: String,
        lastAadhaarNo: String
    ): Boolean {
        // Each lookup reads and deserializes the whole file.
        contextRef.get()?.let { ctxt ->
            try {
                val fileInputStream = ctxt.openFileInput(FILENAME)
                val objectInputStream = ObjectInputStream(fileInputStream)

                val retrievedData =
                    objectInputStream.readObject() as? HashMap<Pair<String?, String?>, String>
                objectInputStream.close()
                fileInputStream.close()

                // getOrDefault needs API 24 (N) or later. On older versions, get returns null for
                // a missing key. Kotlin's equals on a null String is false, so a missing entry
                // gives false on both paths.
                val status = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    retrievedData?.getOrDefault(Pair(mobNumber, lastAadhaarNo), "N")
                } else {
                    retrievedData?.get(Pair(mobNumber, lastAadhaarNo))
                }
                // Only "Y", in any case, counts as asked. "N" or an absent entry returns false.
                return status.equals("Y", true)

            } catch (e: IOException) {
                return false
            } catch (e: ClassNotFoundException) {
                return false
            }
        }

        return false
    }

    /**
     * The status defaults to "Y". Because the existing map is read first, earlier customers are
     * kept. An unreadable file starts a fresh map, and writing that map replaces the old content.
     */
    fun saveGrahakDetailToFile(
        contextRef: WeakReference<Context>,
        mobNumber: String?,
        lastAadhaarNo: String?, status: String = "Y"
    ) {
        contextRef.get()?.apply {
            try {

                val dataMap: HashMap<Pair<String?, String?>, String> =
                    this.retrieveGrahakDetailsFromFile() ?: HashMap()

                // A Pair equals another only if both parts match, so one mobile number with two
                // Aadhaar values gives two entries. Null parts are allowed.
                dataMap[Pair(mobNumber, lastAadhaarNo)] = status

                // The file is rewritten in full with the complete map on every save.
                val fileOutputStream = openFileOutput(FILENAME, Context.MODE_PRIVATE)
                val objectOutputStream = ObjectOutputStream(fileOutputStream)
                objectOutputStream.writeObject(dataMap)
                objectOutputStream.close()
                fileOutputStream.close()

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
