package unnamed;

/** The tabs of the About page (SettingsPageBinder.selectAboutTab picks content by ordinal). */
public enum AboutTab {
    PROJECT, EVIDENCE, SERVICE
}
