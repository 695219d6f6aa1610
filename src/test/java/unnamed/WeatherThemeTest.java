/*
 * The tests check AppUtils.getWeatherTheme by the kind of theme it returns. Single keywords each
 * map to their theme, and text with two keywords gets the theme that comes first in the order
 * storm, snow, fog, rain, cloudy, sunny. Empty or unmatched text falls back to cloudy.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** getWeatherTheme: the first keyword found wins, in the order storm, snow, fog, rain, cloudy, sunny. */
public class WeatherThemeTest {

    private static WeatherType kind(String text) {
        return AppUtils.getWeatherTheme(text).kind;
    }

    @Test
    public void keywordsPickTheirTheme() {
        assertEquals(WeatherType.STORM, kind("雷阵雨"));
        assertEquals(WeatherType.SNOW, kind("小雪"));
        assertEquals(WeatherType.SNOW, kind("冰雹"));
        assertEquals(WeatherType.FOG, kind("雾"));
        assertEquals(WeatherType.FOG, kind("霾"));
        assertEquals(WeatherType.FOG, kind("沙尘暴"));
        assertEquals(WeatherType.RAIN, kind("中雨"));
        assertEquals(WeatherType.CLOUDY, kind("多云"));
        assertEquals(WeatherType.CLOUDY, kind("阴"));
        assertEquals(WeatherType.SUNNY, kind("晴"));
    }

    @Test
    public void earlierKeywordWinsAndUnknownTextIsCloudy() {
        assertEquals(WeatherType.SNOW, kind("雨夹雪"));
        // 晴 (sunny) comes first in the text, but rain is checked before sunny, so RAIN wins.
        assertEquals(WeatherType.RAIN, kind("晴转小雨"));
        assertEquals(WeatherType.CLOUDY, kind(""));
        assertEquals(WeatherType.CLOUDY, kind("未知"));
        // The shared instances, not new ones.
        assertEquals(AppUtils.STORM_THEME, AppUtils.getWeatherTheme("雷"));
    }
}
