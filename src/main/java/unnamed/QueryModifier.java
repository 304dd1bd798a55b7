/*
 * Single-method hook that takes a query builder and returns the builder to use.
 */
package unnamed;

public interface QueryModifier {
    QueryBuilder2 transformQuery(QueryBuilder2 queryBuilder2);
}
