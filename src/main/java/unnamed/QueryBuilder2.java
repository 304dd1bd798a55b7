package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Utility class to build cache queries.
 *
 * NOTE: since this object is mutable, it is *NOT* THREAD SAFE!
 *
 * Currently implemented:
 * <ul>
 *      <li>Column selection (optional)
 *      <li>inner join
 *      <li>where clauses: only ANDed flat list of clauses (conditions) supported
 *      <li>order by (optional)
 * </ul>
 */
public final class QueryBuilder2 {
    private String tableName;
    private List<Condition2> whereClauses;
    private boolean distinct;
    public List<String> columns;
    public List<String> joins;
    /**
     * -1 means no limit; buildSql adds LIMIT only when the value is positive.
     */
    private long limit;
    private List<String> orderColumns;

    public QueryBuilder2() {
        super();
        this.whereClauses = new LinkedList<>();
        this.columns = new LinkedList<>();
        this.joins = new LinkedList<>();
        this.orderColumns = new LinkedList<>();
        this.limit = -1L;
    }

    /**
     * "SELECT * FROM table_name"
     *
     * @param dao source dao
     * @return builder with preset columns and table name
     */
    public static <T> QueryBuilder2 from(AbstractDao<T, ?> dao) {
        // Starts with the DAO's table and all its column names. If select is never called, the
        // query lists those columns instead of using *.
        return QueryBuilder2.createBuilder(dao.getTableName(), dao.getColumnNames());
    }

    private static QueryBuilder2 createBuilder(String tableName, String[] columns) {
        QueryBuilder2 builder = new QueryBuilder2();

        builder.tableName = tableName;
        return builder.select(columns);
    }

    /**
     * Overrides
     * <code>SELECT * FROM table_name</code><br/>
     * with current column definition
     *
     * @param selectValues columns to be selected
     * @return current builder
     */
    public final QueryBuilder2 select(String... selectValues) {
        this.columns.clear();
        if (!ArrayUtils.isEmpty(selectValues)) {
            Collections.addAll(this.columns, selectValues);
        }
        return this;
    }

    /**
     * Replaces all where clauses with the given one.
     *
     * @param column where clause with placeholders
     * @param args   values
     * @return current builder
     */
    public final QueryBuilder2 where(String column, String... args) {
        // Replaces every existing clause; use whereAll to add to them instead.
        this.whereClauses.clear();
        this.whereClauses.add(new Condition2(column, args));
        return this;
    }

    /**
     * @param whereClause where clause
     * @return current builder
     */
    public final QueryBuilder2 whereClause(Condition2 whereClause) {
        return this.where(whereClause.column, whereClause.args);
    }

    /**
     * AND multiple clauses
     *
     * @param whereClauses multiple where clauses
     * @return current builder
     */
    public final QueryBuilder2 whereAll(Condition2... whereClauses) {
        // Appends to the existing clauses; buildSql joins all of them with AND.
        for (Condition2 q : whereClauses) {
            this.whereClauses.add(q);
        }
        return this;
    }

    /**
     * @param join inner join
     * @return current builder
     */
    public final QueryBuilder2 join(String join) {
        this.joins.add(join);
        return this;
    }

    /**
     * @param joins inner joins
     * @return current builder
     */
    public final QueryBuilder2 joins(String... joins) {
        if (joins != null) {
            for(String join : joins) {
                this.join(join);
            }
        }
        return this;
    }

    /**
     * @param orderColumns order columns
     * @return current builder
     */
    public final QueryBuilder2 orderBy(String... orderColumns) {
        this.orderColumns.clear();
        if (!ArrayUtils.isEmpty(orderColumns)) {
            Collections.addAll(this.orderColumns, orderColumns);
        }

        return this;
    }

    /**
     * Arguments are gathered in clause order, so each clause's args must match its own ?
     * placeholders in count and order.
     */
    private List<String> collectArgs() {
        List<String> args = new ArrayList<>();
        for(Condition2 existing : this.whereClauses) {
            args.addAll(Arrays.asList(existing.args));
        }

        return args;
    }

    public final Cursor queryRaw(final CachedQueryHelper queryHelper) {
        return queryHelper.rawQuery2(this.buildSql(), Strings.toArray(this.collectArgs()));
    }

    public final Cursor query(final SQLiteDatabase db) {
        return db.rawQuery(this.buildSql(), Strings.toArray(this.collectArgs()));
    }

    public final Cursor queryCached(final CachedQueryHelper queryHelper) {
        return queryHelper.queryWrapped(this.buildSql(), Strings.toArray(this.collectArgs()));
    }

    /**
     * Example: from users with columns ID and NAME plus where("ID=?") builds "SELECT T.ID,T.NAME
     * FROM users T  WHERE ID=?". The main table is always aliased T.
     */
    private String buildSql() {
        StringBuilder query = new StringBuilder("SELECT ");

        if (this.distinct) {
            query.append("DISTINCT ");
        }

        this.appendColumns(query);

        query.append("FROM ");
        query.append(this.tableName);
        query.append(" T ");

        this.appendJoins(query);
        this.appendWhere(query);
        this.appendOrderBy(query);
        if (this.limit > 0L) {
            query.append(" LIMIT ");
            query.append(this.limit);
        }
        return query.toString();
    }

    private void appendWhere(StringBuilder query) {
        if(CollectionUtils.isEmpty(this.whereClauses)) {
            return;
        }

        query.append(" WHERE ");
        boolean first = true;
        for (Condition2 clause : this.whereClauses) {
            if(!first) {
                query.append(" AND ");
            }

            first = false;
            query.append(clause.column);
        }
    }

    private void appendOrderBy(StringBuilder query) {
        if(CollectionUtils.isEmpty(this.orderColumns)) {
            return;
        }

        query.append(" ORDER BY ");
        for (String orderColumn : this.orderColumns) {
            query.append(orderColumn);
            query.append(',');
        }

        // Removes the trailing comma left by the loop.
        query.deleteCharAt(query.length() - 1);
        query.append(' ');
    }

    private void appendColumns(StringBuilder query) {
        if(CollectionUtils.isEmpty(this.columns)) {
            // An empty column list selects every column.
            query.append(" * ");
            return;
        }

        Iterator<String> iterator = this.columns.iterator();
        while(iterator.hasNext()) {
            String column = iterator.next();
            // Unqualified names get the T. prefix so they stay unambiguous next to joined tables;
            // names containing a dot are kept as given.
            if(!column.contains(".")) {
                query.append("T.");
            }

            query.append(column);
            query.append(',');
        }

        query.deleteCharAt(query.length() - 1);
        query.append(' ');
    }

    private void appendJoins(StringBuilder query) {
        if(CollectionUtils.isEmpty(this.joins)) {
            return;
        }

        Iterator<String> iterator = this.joins.iterator();
        while(iterator.hasNext()) {
            String join = iterator.next();
            query.append(' ');
            query.append(join);
            query.append(' ');
        }
    }

    public static final class Condition2 {
        String column;
        String[] args;

        public Condition2(final String column, String... args) {
            super();
            this.column = column;
            this.args = args;
        }
    }
}
