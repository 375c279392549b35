package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Builds the preferences the encrypted store uses below API 23 (and migrates from above it): a
 * plain preferences file whose keys and values are AES-encrypted with a key made from the secret.
 * Keys are encrypted the same way each time, so they can still be looked up and listed; values get
 * a fresh IV each time and keep their type.
 */
class ObscuredPreferencesBuilder {

    private var application: Application? = null
    private var obfuscateValue = false
    private var obfuscateKey = false
    private var fileName = "obscured_prefs"
    private var secret: String? = null

    fun setApplication(application: Application) = apply { this.application = application }

    fun obfuscateValue(obfuscate: Boolean) = apply { obfuscateValue = obfuscate }

    fun obfuscateKey(obfuscate: Boolean) = apply { obfuscateKey = obfuscate }

    fun setSharedPrefFileName(name: String) = apply { fileName = name }

    fun setSecret(secret: String?) = apply { this.secret = secret }

    fun createSharedPrefs(): SharedPreferences {
        val app = application ?: throw IllegalStateException("setApplication must be called first")
        val key = MessageDigest.getInstance("SHA-256").digest((secret ?: app.packageName).toByteArray())
        return ObscuredSharedPreferences(app.getSharedPreferences(fileName, Context.MODE_PRIVATE),
            SecretKeySpec(key, "AES"), key.copyOf(16), obfuscateKey, obfuscateValue)
    }

    private class ObscuredSharedPreferences(
        private val plain: SharedPreferences,
        private val key: SecretKeySpec,
        private val keyIv: ByteArray,
        private val obfuscateKey: Boolean,
        private val obfuscateValue: Boolean
    ) : SharedPreferences {

        private fun cipher(mode: Int, iv: ByteArray) =
            Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(mode, key, IvParameterSpec(iv)) }

        fun encodeKey(name: String?): String? = if (!obfuscateKey || name == null) name else
            Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, keyIv).doFinal(name.toByteArray()), Base64.NO_WRAP)

        fun decodeKey(name: String): String = if (!obfuscateKey) name else
            String(cipher(Cipher.DECRYPT_MODE, keyIv).doFinal(Base64.decode(name, Base64.NO_WRAP)))

        /** Type letter, then the value as text: "s", "i", "l", "f" or "b". */
        fun encodeValue(type: Char, value: String): String {
            val text = "$type$value"
            if (!obfuscateValue) return text
            val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(text.toByteArray())
            return Base64.encodeToString(iv + sealed, Base64.NO_WRAP)
        }

        fun decodeValue(stored: String?): Any? {
            if (stored == null) return null
            val text = if (!obfuscateValue) stored else {
                val bytes = Base64.decode(stored, Base64.NO_WRAP)
                String(cipher(Cipher.DECRYPT_MODE, bytes.copyOf(16)).doFinal(bytes.copyOfRange(16, bytes.size)))
            }
            val value = text.substring(1)
            return when (text[0]) {
                'i' -> value.toInt()
                'l' -> value.toLong()
                'f' -> value.toFloat()
                'b' -> value.toBoolean()
                else -> value
            }
        }

        private fun read(name: String?): Any? = decodeValue(plain.getString(encodeKey(name), null))

        override fun getAll(): MutableMap<String, *> =
            plain.all.entries.associate { (name, value) -> decodeKey(name) to decodeValue(value as? String) }.toMutableMap()

        override fun getString(name: String?, defValue: String?): String? = read(name) as? String ?: defValue

        override fun getStringSet(name: String?, defValues: MutableSet<String>?): MutableSet<String>? =
            (read(name) as? String)?.split('\u0000')?.toMutableSet() ?: defValues

        override fun getInt(name: String?, defValue: Int): Int = read(name) as? Int ?: defValue

        override fun getLong(name: String?, defValue: Long): Long = read(name) as? Long ?: defValue

        override fun getFloat(name: String?, defValue: Float): Float = read(name) as? Float ?: defValue

        override fun getBoolean(name: String?, defValue: Boolean): Boolean = read(name) as? Boolean ?: defValue

        override fun contains(name: String?): Boolean = plain.contains(encodeKey(name))

        override fun edit(): SharedPreferences.Editor = Editor(plain.edit())

        override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
            plain.registerOnSharedPreferenceChangeListener(listener)

        override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) =
            plain.unregisterOnSharedPreferenceChangeListener(listener)

        private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
            private fun put(name: String?, type: Char, value: String) = also { editor.putString(encodeKey(name), encodeValue(type, value)) }

            override fun putString(name: String?, value: String?) =
                if (value == null) remove(name) else put(name, 's', value)

            override fun putStringSet(name: String?, values: MutableSet<String>?) =
                if (values == null) remove(name) else put(name, 's', values.joinToString("\u0000"))

            override fun putInt(name: String?, value: Int) = put(name, 'i', value.toString())

            override fun putLong(name: String?, value: Long) = put(name, 'l', value.toString())

            override fun putFloat(name: String?, value: Float) = put(name, 'f', value.toString())

            override fun putBoolean(name: String?, value: Boolean) = put(name, 'b', value.toString())

            override fun remove(name: String?) = also { editor.remove(encodeKey(name)) }

            override fun clear() = also { editor.clear() }

            override fun commit(): Boolean = editor.commit()

            override fun apply() = editor.apply()
        }
    }
}
