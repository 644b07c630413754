package com.fendavio.infrastructure.protocol

/**
 * A Map holds one value per key, so repeated keys keep one.
 */
data class ExamAnswersDTO(
    val answers: Map<Long, Long>,
    val techInfo: String
)
