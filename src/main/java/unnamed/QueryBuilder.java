/*
 * Builds one SQLite SELECT statement from a table, optional joins, a WHERE clause, ordering and a
 * limit, then runs it. Instances come only from from(), are configured with where and addJoin, and
 * query assembles the SQL string and passes the where arguments to rawQuery as bind values.
 * Columns, orderBy and alias are public fields, so set them before calling query.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fluent interface to database queries.
 * <p>
 */
public final class QueryBuilder {
    /**
     * Joins are emitted in the order they were added.
     */
    private final List<Join> joins = new ArrayList();
    private String table;
    private boolean distinct;
    public String[] columns;
    private String selection;
    private String[] selectionArgs;
    public String[] orderBy;
    /**
     * Only a positive value is emitted; -1 and 0 both mean no LIMIT.
     */
    private long limit = -1;
    public String alias;

    private QueryBuilder(String table) {
        this.table = table;
    }

    /**
     * Replaces any earlier selection and arguments rather than combining them.
     */
    public final QueryBuilder where(String selection,
            String... selectionArgs) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        return this;
    }

    public final QueryBuilder addJoin(Join join) {
        joins.add(join);
        return this;
    }

    public final Cursor query(SQLiteDatabase db) {
        // Only selectionArgs are bound to ? placeholders; join conditions and ORDER BY text go
        // into the SQL string as written.
        return db.rawQuery(buildSql(), selectionArgs);
    }

    /**
     * For table users with where("age > ?", "30") and nothing else set, this yields "SELECT * FROM
     * users WHERE age > ?;".
     */
    private String buildSql() {
        StringBuilder sql = new StringBuilder();
        sql.append("SELECT ");
        if (distinct) {
            sql.append("DISTINCT ");
        }
        appendColumns(sql);
        sql.append("FROM ").append(table);
        if (alias != null) {
            sql.append(" AS ").append(alias);
        }
        appendJoins(sql);
        appendClause(sql, " WHERE ", selection);
        appendOrderBy(sql);
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit);
        }
        sql.append(';');
        return sql.toString();
    }

    private void appendOrderBy(StringBuilder sql) {
        if (ArrayUtils.isEmpty(orderBy)) {
            return;
        }

        sql.append(" ORDER BY ");
        for (String column : orderBy) {
            sql.append(column).append(',');
        }
        // Drops the trailing comma added after the last column.
        sql.deleteCharAt(sql.length() - 1);
    }

    private void appendColumns(StringBuilder sql) {
        if (ArrayUtils.isEmpty(columns)) {
            sql.append("* ");
            return;
        }
        for (String column : columns) {
            // Unqualified names get the table alias: with alias t, columns {"id", "u.name"} become
            // "t.id,u.name ".
            if (!column.contains(".") && !TextUtils.isEmpty(alias)) {
                sql.append(alias).append('.');
            }

            sql.append(column).append(',');
        }
        sql.deleteCharAt(sql.length() - 1);
        // The trailing space keeps the column list apart from the FROM that follows.
        sql.append(' ');
    }

    private void appendJoins(StringBuilder sql) {
        if (joins.isEmpty()) {
            return;
        }

        for (Join join : joins) {
            // Each join is preceded by a space, giving for example " INNER JOIN posts AS p ON
            // users.id=p.user_id".
            sql.append(' ');

            StringBuilder temp = new StringBuilder();
            if (join.natural) {
                temp.append("NATURAL ");
            }
            temp.append(join.joinType).append(" JOIN ");
            temp.append(join.joinTable);

            if (join.joinAlias != null) {
                temp.append(" AS ").append(join.joinAlias);
            }

            if (!join.conditions.isEmpty()) {
                temp.append(" ON ");

                if (join.conditions.size() == 1) {
                    temp.append(join.conditions.get(0));
                } else {
                    // Several conditions are parenthesized and joined with AND, as in "(a.x=b.x
                    // AND a.y=b.y)".
                    temp.append('(');
                    for (int i = 0; i < join.conditions.size(); i++) {
                        String condition = join.conditions.get(i);
                        if (i > 0) {
                            temp.append(" AND ");
                        }
                        temp.append(condition);
                    }
                    temp.append(')');
                }
            }

            if (!ArrayUtils.isEmpty(join.usingColumns)) {
                temp.append(" USING (");
                for (Column column : join.usingColumns) {
                    temp.append(column.name).append(',');
                }
                // Removes the trailing comma inside USING, giving for example "USING (id,name)".
                temp.deleteCharAt(temp.length() - 1);
                temp.append(')');
            }

            sql.append(temp.toString());
        }
    }

    private static void appendClause(StringBuilder s, String name, String clause) {
        // A null or empty clause adds neither the keyword nor any text.
        if (!TextUtils.isEmpty(clause)) {
            s.append(name);
            s.append(clause);
        }
    }


    public static <T> QueryBuilder from(DbTable<T, ?> table) {
        final String tableName = table.schema.name;
        final QueryBuilder builder = new QueryBuilder(tableName);
        // Null columns make appendColumns emit "*".
        builder.columns = null;
        return builder;
    }

    /**
     * One JOIN clause: its type, table, optional alias, and either ON conditions or USING columns.
     */
    public static final class Join {
        final List<String> conditions = new ArrayList();
        final String joinType;
        final String joinTable;
        boolean natural;
        public String joinAlias;
        Column[] usingColumns = new Column[0];

        private Join(String joinType, String table) {
            this.joinType = joinType;
            this.joinTable = table;
        }

        public static Join inner(String table) {
            return new Join("INNER", table);
        }

        public final Join on(String selfTable, Column selfColumn, String table, Column column) {
            // Columns whose declared types differ are rejected, even when SQLite could compare
            // them.
            if (!TextUtils.equals(selfColumn.type, column.type)) {
                throw new IllegalArgumentException("Join type mismatch between " + selfColumn + " and " + column);
            }

            // Produces text such as "users.id=posts.user_id"; several calls add conditions that
            // are later combined with AND.
            final String condition = selfTable + "." + selfColumn.name + "=" + table + "."
                    + column.name;
            // These checks run before anything is added, so a rejected call leaves the join
            // unchanged.
            if (!ArrayUtils.isEmpty(usingColumns)) {
                throw new UnsupportedOperationException(
                        "cannot have both ON and USING clauses in the same join");
            }
            if (natural) {
                throw new UnsupportedOperationException("a NATURAL join may not have an ON or "
                        + "USING clause");
            }
            conditions.add(condition);
            return this;
        }
    }
}
