package com.dalneria.launcher.feature.weather

import android.content.Intent
import android.os.Bundle
import com.dalneria.launcher.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.CityNameUtils
import unnamed.DispatchRunnable
import unnamed.HintPopup
import unnamed.HintSide
import unnamed.KtUtils
import unnamed.SynchronizedLazy
import unnamed.WeatherBinding
import unnamed.WeatherDetailPresenter
import unnamed.WeatherDetailProvider
import unnamed.WeatherFetcher
import unnamed.WeatherStore

/**
 * The weather page of the current city: now, the days, themed by the condition. Its button (and
 * a one-time hint on it) opens the city manager; coming back loads the city chosen there.
 */
class WeatherDetailActivity : AppContextHolder() {
    @JvmField var binding: WeatherBinding? = null
    @JvmField val prefs = SynchronizedLazy(WeatherDetailProvider(this, 0))
    @JvmField val cities = SynchronizedLazy(WeatherDetailProvider(this, 1))
    @JvmField val presenter = SynchronizedLazy(WeatherDetailProvider(this, 2))
    @JvmField var cityHintPopup: HintPopup? = null
    @JvmField var hintScheduled = false
    /** A weather is on screen: the one-time "switch city" hint may show (DispatchRunnable 15). */
    @JvmField var hintEligible = false
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeatherStore.attach(this)
        val b = WeatherBinding.inflate(this)
        binding = b
        setContentView(b.root)
        b.switchCity.setOnClickListener { openCityManager() }
        cityHintPopup = HintPopup(this, b.switchCity, R.string.weather_city_switch_hint, HintSide.End, object : () -> Any {
            override fun invoke(): Any {
                openCityManager()
                return Unit
            }
        })
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    override fun onPause() {
        cityHintPopup?.dismiss()
        super.onPause()
    }

    fun openCityManager() {
        if (!isFinishing) startActivity(Intent(this, WeatherCityManagerActivity::class.java))
    }

    /** Loads the current city (cache, backoff and shared loads as on the home card). */
    fun load() {
        val city = (prefs.getValue() as CityNameUtils).currentCity
        binding?.city?.text = city
        loadJob?.cancel()
        loadJob = KtUtils.lifecycleScope(this).launch {
            val result = WeatherFetcher(city, applicationContext).fetch()
            (presenter.getValue() as WeatherDetailPresenter).render(city, result)
            hintEligible = result.action != null
            scheduleHint()
        }
    }

    private fun scheduleHint() {
        val b = binding ?: return
        if (hintScheduled || !hintEligible) return
        hintScheduled = true
        b.root.postDelayed(DispatchRunnable(15, this), 600L)
    }

    companion object {
        const val requestCode = 0
    }
}
