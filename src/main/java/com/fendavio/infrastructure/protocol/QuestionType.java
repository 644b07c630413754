/*
 * Lists the two question kinds, Text and Image.
 */
package com.fendavio.infrastructure.protocol;

public enum QuestionType {
    Text, Image
}
