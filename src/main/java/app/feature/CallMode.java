package app.feature;

/** How a tagged field's integers are written: varint, zigzag or fixed width. */
public enum CallMode {
    DEFAULT,
    SIGNED,
    FIXED
}
