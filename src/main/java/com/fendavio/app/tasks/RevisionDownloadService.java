/*
 * Declares an empty class with no fields or methods.
 */
package com.fendavio.app.tasks;

public class RevisionDownloadService {
}
