package com.dalneria.launcher.feature.weather

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.dalneria.launcher.R
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.CityNameUtils
import unnamed.CitySelectListener
import unnamed.CityViewHolder
import unnamed.CoroutineTask
import unnamed.DialogFactory
import unnamed.KtUtils
import unnamed.ResultContract
import unnamed.ResultDispatcher
import unnamed.TeachingRule
import unnamed.WeatherStore
import unnamed.addCityFromSearch
import unnamed.current
import unnamed.refreshCityWeather

/**
 * The weather cities: each saved city with its weather; a tap selects it (CitySelectListener 0,
 * back to the page that opened this), the edit mode deletes (CitySelectListener 1), a city is
 * added by name or from the device location (CoroutineTask 19 after ResultDispatcher 5).
 */
class WeatherCityManagerActivity : AppContextHolder() {
    @JvmField var editMode = false
    @JvmField var citiesChanged = false
    @JvmField val cityNames: MutableList<String> = ArrayList()

    /** The weather of each saved city, keyed by the normalized name whatever name it is put under. */
    @JvmField val weatherByCity: MutableMap<String, TeachingRule> = object : HashMap<String, TeachingRule>() {
        override fun put(key: String, value: TeachingRule) = super.put(CityNameUtils.normalize(key), value)
        override fun get(key: String) = super.get(CityNameUtils.normalize(key))
    }

    private val store by lazy { CityNameUtils(this) }
    private val loading = HashSet<String>()
    private val permission = registerResult(ResultDispatcher(5, this), ResultContract(2))
    private lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeatherStore.attach(this)
        setContentView(R.layout.activity_weather_city_manager)
        list = findViewById<LinearLayout>(R.id.weather_city_list)!!
        findViewById<View>(R.id.weather_city_add)!!.setOnClickListener { showAddDialog() }
        findViewById<View>(R.id.weather_city_locate)!!.setOnClickListener { locate() }
        val edit = findViewById<Button>(R.id.weather_city_edit)!!
        edit.setOnClickListener {
            editMode = !editMode
            edit.setText(if (editMode) R.string.weather_city_done else R.string.weather_city_edit)
            renderCities()
        }
        refreshCities()
    }

    fun getCityStore(): CityNameUtils = store

    fun cityStore(): CityNameUtils = store

    /** Shows the saved cities and loads the weather of those without one. */
    fun refreshCities() {
        renderCities()
        for (name in cityNames) {
            if (weatherByCity[name] == null && loading.add(name)) {
                KtUtils.lifecycleScope(this).launch {
                    try {
                        refreshCityWeather(this@WeatherCityManagerActivity, name)
                    } finally {
                        loading.remove(name)
                    }
                }
            }
        }
    }

    /** Reads the saved cities again and shows each with its weather. */
    fun renderCities() {
        cityNames.clear()
        @Suppress("UNCHECKED_CAST")
        cityNames.addAll(store.savedCities() as List<String>)
        list.removeAllViews()
        val current = store.currentCity
        for (name in cityNames) {
            val row = layoutInflater.inflate(R.layout.item_weather_city, list, false)
            row.findViewById<TextView>(R.id.weather_city_name)!!.text =
                if (name == current) name + getString(R.string.weather_city_current) else name
            val weather = weatherByCity[name]
            val now = weather?.current()
            row.findViewById<TextView>(R.id.weather_city_weather)!!.text =
                if (now != null) "${now.weather} ${now.temperature}°" else weather?.description ?: "…"
            val delete = row.findViewById<View>(R.id.weather_city_delete)!!
            delete.visibility = if (editMode) View.VISIBLE else View.GONE
            delete.setOnClickListener(CitySelectListener(this, name, 1))
            row.setOnClickListener(CitySelectListener(this, name, 0))
            list.addView(row)
        }
    }

    /** A city was selected: back to the page that opened this one. */
    fun finishSelection() {
        setResult(RESULT_OK)
        finish()
    }

    /** The add form: a name the weather service knows is saved (addCityFromSearch), else the title says so. */
    private fun showAddDialog() {
        val form = layoutInflater.inflate(R.layout.dialog_weather_city_add, null, false)
        val dialog = DialogFactory.createDialogDefault(this, form, 12)
        val input = form.findViewById<EditText>(R.id.weather_city_input)!!
        val holder = CityViewHolder(form.findViewById(R.id.weather_city_add_title)!!, form.findViewById(R.id.weather_city_add_confirm)!!)
        form.findViewById<View>(R.id.weather_city_add_cancel)!!.setOnClickListener { dialog.dismiss() }
        holder.cardView.setOnClickListener { card ->
            val city = CityNameUtils.normalize(input.text.toString())
            if (city.isNotEmpty()) {
                // Off while the name is looked up; a refused name turns it on again.
                card.isEnabled = false
                KtUtils.lifecycleScope(this).launch { addCityFromSearch(holder, city, this@WeatherCityManagerActivity, dialog) }
            }
        }
        dialog.show()
    }

    private fun locate() {
        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            refreshWeather()
        } else {
            permission.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /** The location is allowed: finds the device's city and adds it with its weather. */
    fun refreshWeather() {
        KtUtils.launch(KtUtils.lifecycleScope(this), null, null, CoroutineTask(this, null, 19), 3)
    }

    fun showMessage(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val MODE = 0
        const val initMarker = 0
    }
}
