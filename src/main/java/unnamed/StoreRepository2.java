package unnamed;

import com.fendavio.infrastructure.persistence.StoreRepository;

/**
 * The stores binding that screens hold: store select and the main screen reach the stores (the
 * locked store among them) through repository.
 */
public final class StoreRepository2 {
    public final StoreRepository repository;

    public StoreRepository2(StoreRepository repository) {
        this.repository = repository;
    }
}
