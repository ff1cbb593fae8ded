/*
 * Stores and looks up GettingStarted rows for an account, and searches them by keyword with an
 * optional caller-supplied order clause. All database access goes through the inherited
 * entityManager. The order clause is checked by isValidOrderClause against the attribute names in
 * the JPA metamodel before it is appended to the query.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.GettingStarted;
import ez.store.maintenance.ejb.session.manager.IGettingStartedManager;
import ez.utils.string.StringUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(IGettingStartedManager.class)
public class GettingStartedManagerBean extends BaseMaintenanceManagerBean implements IGettingStartedManager {

    @Override
    public GettingStarted insertGettingStarted(GettingStarted bean) {
        entityManager.persist(bean);
        return bean;
    }

    @Override
    public long updateGettingStarted(GettingStarted bean) {
        // Merge result is discarded; the method returns 0.
        entityManager.merge(bean);
        return 0;
    }

    @Override
    public long deleteGettingStarted(Long gettingStartedId) {
        String sql = "delete from GettingStarted where gettingStartedId = :gettingStartedId";
        Query query = entityManager.createQuery(sql);
        query.setParameter("gettingStartedId", gettingStartedId);
        query.executeUpdate();
        return 0;
    }

    @Override
    public GettingStarted getGettingStartedById(Long accountId, Long gettingStartedId) {
        String sql = "from GettingStarted where accountId=:accountId and gettingStartedId=:gettingStartedId";
        TypedQuery<GettingStarted> query = entityManager.createQuery(sql, GettingStarted.class);
        query.setParameter("accountId", accountId);
        query.setParameter("gettingStartedId", gettingStartedId);
        List<GettingStarted> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public GettingStarted getGettingStartedByUserId(Long accountId, Long userId) {
        String sql = "from GettingStarted where accountId=:accountId and userId=:userId";
        TypedQuery<GettingStarted> query = entityManager.createQuery(sql, GettingStarted.class);
        query.setParameter("accountId", accountId);
        query.setParameter("userId", userId);
        List<GettingStarted> list = query.getResultList();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    @Override
    public List<GettingStarted> getAllGettingStarted(Long accountId) {
        String sql = "from GettingStarted where accountId=:accountId";
        TypedQuery<GettingStarted> query = entityManager.createQuery(sql, GettingStarted.class);
        query.setParameter("accountId", accountId);
        List<GettingStarted> list = query.getResultList();
        return list;
    }

    @Override
    public List<GettingStarted> searchGettingStarted(Long accountId, String keyword, String orderClause) {
        String sql = "from GettingStarted where accountId=:accountId";
        if (!StringUtils.isNull(keyword)) {
            sql += " and (userName like :keyword or userFullName like :keyword) ";
        }
        // orderClause is concatenated straight into the JPQL, so it is checked first. An empty
        // string adds no ordering. A space is put before it, so "order by userName desc" and
        // " order by userName desc" both work.
        if (!orderClause.isEmpty()) {
            if (!isValidOrderClause(orderClause)) {
                throw new IllegalArgumentException("Invalid order clause");
            }
            sql += " " + orderClause;
        }

        TypedQuery<GettingStarted> query = entityManager.createQuery(sql, GettingStarted.class);
        query.setParameter("accountId", accountId);
        if (!StringUtils.isNull(keyword)) {
            // Wrapped in % on both sides for a substring match. For example, "ann" becomes "%ann%"
            // and matches "Joanna".
            query.setParameter("keyword", "%" + keyword + "%");
        }
        List<GettingStarted> list = query.getResultList();
        return list;
    }

    /**
     * Accepts "order by" in any letter case, followed by comma-separated items, each an entity
     * attribute name with an optional asc or desc. For example, "ORDER BY userName DESC, userId"
     * passes when both attributes exist, while "order by userName desc nulls last" fails with four
     * words in one item. A blank clause returns true.
     */
    private boolean isValidOrderClause(String orderClause) {
        String clause = orderClause.trim();
        if (clause.isEmpty()) {
            return true;
        }
        Matcher matcher = Pattern.compile("(?i)^order\\s+by\\s+(.+)$").matcher(clause);
        if (!matcher.matches()) {
            return false;
        }
        // Only direct attribute names are collected, so paths such as "a.b" and names with a
        // different letter case are rejected.
        Set<String> attributeNames = new HashSet<String>();
        for (javax.persistence.metamodel.Attribute<? super GettingStarted, ?> attribute
                : entityManager.getMetamodel().entity(GettingStarted.class).getAttributes()) {
            attributeNames.add(attribute.getName());
        }
        for (String item : matcher.group(1).split(",")) {
            String[] parts = item.trim().split("\\s+");
            if (parts.length < 1 || parts.length > 2 || !attributeNames.contains(parts[0])) {
                return false;
            }
            if (parts.length == 2) {
                // Locale.ROOT keeps lowercasing independent of the server's default locale.
                String direction = parts[1].toLowerCase(Locale.ROOT);
                if (!"asc".equals(direction) && !"desc".equals(direction)) {
                    return false;
                }
            }
        }
        return true;
    }

}
