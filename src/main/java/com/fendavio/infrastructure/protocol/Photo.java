/*
 * Holds a photo's url and etag; the copy constructor shares both string references.
 */
package com.fendavio.infrastructure.protocol;

import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
public class Photo {

    private String url;

    private String etag;

    public Photo(Photo value) {
        this.url = value.url;
        this.etag = value.etag;
    }
}
