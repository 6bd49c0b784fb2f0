/*
 * Lists seven annotation kinds and keeps a Kotlin EnumEntries view built from values().
 */
package unnamed;

enum AnnotationType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
