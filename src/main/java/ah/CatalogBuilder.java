/*
 * Chained setters change the wrapped Catalog in place, and build returns that same instance rather
 * than a copy.
 */
package ah;

public final class CatalogBuilder {
    final Catalog catalog;

    CatalogBuilder(Catalog catalog) {
        this.catalog = catalog;
    }
    
    public final Catalog build() {
        return catalog;
    }

    public final CatalogBuilder setTitle(String value) {
        catalog.title = value;
        return this;
    }

}
