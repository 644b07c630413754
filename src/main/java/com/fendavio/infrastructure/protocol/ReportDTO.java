/*
 * Mutable bean with Lombok accessors for a date and five nullable Long counters.
 */
package com.fendavio.infrastructure.protocol;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ReportDTO {

    private DateMsk date;
    private Long plan;
    private Long fact;
    private Long time;
    private Long revision;
    private Long declined;

}
