package app.data

import android.content.Context

/** Keeps the country code that the user picked from a server list. */
class CountrySelector(context: Context) {

    private val preferences = context.getSharedPreferences("country_selector", Context.MODE_PRIVATE)

    /**
     * Null until saveCountry has run once.
     */
    val country: String?
        get() = preferences.getString(KEY_COUNTRY, null)

    fun saveCountry(code: String) {
        // apply saves in the background, but later reads here already see the new code.
        preferences.edit().putString(KEY_COUNTRY, code).apply()
    }

    private companion object {
        const val KEY_COUNTRY = "country"
    }
}
