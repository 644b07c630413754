/*
 * An empty class: it declares no binding adapters or other members.
 */
package com.fendavio.app.binding;

public class PDFViewBindings {
}
