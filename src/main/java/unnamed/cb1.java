package unnamed;

enum cb1 {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String;

    /**
     * Built from values(), so entries follow declaration order.
     */
    private static final kl4 $ENTRIES = ll4.a(values());
}
