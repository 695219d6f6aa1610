package unnamed;

/** The side of a HintPopup's bubble that its tail points from (the ordinals are read there). */
public enum HintSide {
    Start,
    End
}
