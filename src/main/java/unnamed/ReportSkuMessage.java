/*
 * Message type extending Scope, holding a shared volatile static Parser slot.
 */
package unnamed;

public final class ReportSkuMessage extends Scope {
    private static volatile Parser PARSER;
    private l56Placeholder unusedPlaceholder;
}
