/*
 * Manages printers and the product links assigned to them, through JPQL run on the entityManager
 * inherited from BaseMaintenanceManagerBean. Printers are soft-deleted: deletePrinters sets
 * dispStatus "9" and searchPrinters leaves such rows out, while addPrinters sets "1". Links in
 * PrinterProduct use a composite key of printer id and product id. They are created one entity per
 * product, rewritten by bulk update and removed by bulk delete, and deleting a printer also
 * removes all its links. Write methods catch every exception, print it and report failure as -1
 * instead of throwing.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Printer;
import ez.store.maintenance.ejb.entity.PrinterProduct;
import ez.store.maintenance.ejb.entity.PrinterProductPK;
import ez.store.maintenance.ejb.entity.vo.ViewPrinterProduct;
import ez.store.maintenance.ejb.session.manager.IPrinterManager;
import ez.utils.string.StringUtils;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local({IPrinterManager.class})
public class PrinterManagerBean extends BaseMaintenanceManagerBean implements IPrinterManager {

    // A new printer always starts with dispStatus "1". merge stores a managed copy, while the
    // caller gets back the same object it passed in.
    @Override
    public Printer addPrinters(Printer bean) {
        bean.setDispStatus("1");
        entityManager.merge(bean);
        return bean;
    }

    @Override
    public BigInteger updatePrinters(BigInteger printerId, Printer bean) {
        // Writes the editable columns in one bulk update keyed by printerId, so the printer need
        // not be loaded first; dispStatus, account and registration fields are left as they were.
        // Returns printerId whether or not a row matched, and -1 on any exception.
        try {
            StringBuilder sqlBuilder = new StringBuilder("update Printer set printerName = :printerName");
            sqlBuilder.append(" ,printerType = :printerType");
            sqlBuilder.append(" ,ipAddress = :ipAddress");
            sqlBuilder.append(" ,paperSize = :paperSize");
            sqlBuilder.append(" ,locationId = :locationId");
            sqlBuilder.append(" ,updDttm = :updDttm");
            sqlBuilder.append(" ,updUser = :updUser");
            sqlBuilder.append(" where printerId = :printerId");
            Query query = entityManager.createQuery(sqlBuilder.toString());
            query.setParameter("printerId", printerId);
            query.setParameter("printerName", bean.getPrinterName());
            query.setParameter("printerType", bean.getPrinterType());
            query.setParameter("ipAddress", bean.getIpAddress());
            query.setParameter("paperSize", bean.getPaperSize());
            query.setParameter("locationId", bean.getLocationId());
            query.setParameter("updDttm", bean.getUpdDttm());
            query.setParameter("updUser", bean.getUpdUser());
            query.executeUpdate();
            return printerId;
        } catch (Exception e) {
            e.printStackTrace();
            return new BigInteger("-1");
        }
    }

    @Override
    public long deletePrinters(BigInteger printerId, String updUser) {

        // Soft-deletes the printer, then hard-deletes every PrinterProduct row for it; the update
        // time comes from the server clock, not from the caller. Both are bulk statements that
        // bypass the persistence context. Returns 0 on success and -1 on any exception; if the
        // delete step fails, the status update is not undone here.
        try {
            Date updDttm = new Date();
            String sql = "update Printer set dispStatus =:dispStatus, updDttm =:updDttm, updUser =:updUser where printerId = :printerId";
            Query query = entityManager.createQuery(sql);
            query.setParameter("dispStatus", "9");
            query.setParameter("updDttm", updDttm);
            query.setParameter("updUser", updUser);
            query.setParameter("printerId", printerId);
            query.executeUpdate();

            sql = "delete PrinterProduct where id.printerId = :printerId";
            query = entityManager.createQuery(sql);
            query.setParameter("printerId", printerId);
            query.executeUpdate();
            entityManager.flush();
        } catch (Exception e) {

            e.printStackTrace();
            return -1;
        }

        return 0;
    }

    @Override
    public List<ViewPrinterProduct> searchPrinterProducts(Long accountId, Long locationId, BigInteger printerId,
            BigInteger productId, String orderClause, int currentPage, int itemsPerPage) {
        // Account and location are always required. Printer and product filters are added only for
        // positive ids, so null, zero or a negative id means "any". Each optional condition is
        // tested again when binding, because JPA fails if a bound name is missing from the query
        // or a placeholder is left unbound.
        String sql = "from ViewPrinterProduct where (accountId =:accountId) and (locationId =:locationId) ";
        // dynamically create the query, to ignore the parameter which have null value
        if (printerId != null && (BigInteger.ZERO.compareTo(printerId) == -1)) {
            sql += " and id.printerId =:printerId ";
        }
        if (productId != null && (productId.compareTo(new BigInteger("0")) == 1)) {
            sql += " and id.productId =:productId ";
        }
        // A non-empty order clause is appended as written, so it must match
        // PosMessageManagerBean.ORDER_CLAUSE_PATTERN, or an IllegalArgumentException is thrown
        // before any query runs.
        if (!StringUtils.isNull(orderClause)) {
            if (!PosMessageManagerBean.ORDER_CLAUSE_PATTERN.matcher(orderClause).matches()) {
                throw new IllegalArgumentException("Invalid order clause");
            }
            sql += " " + orderClause;
        }
        TypedQuery<ViewPrinterProduct> query = entityManager.createQuery(sql, ViewPrinterProduct.class);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);

        if (printerId != null && (BigInteger.ZERO.compareTo(printerId) == -1)) {
            query.setParameter("printerId", printerId);
        }
        if (productId != null && (productId.compareTo(new BigInteger("0")) == 1)) {
            query.setParameter("productId", productId);
        }

        // Pages are zero-based: currentPage 2 with itemsPerPage 10 skips 20 rows and returns rows
        // 21 to 30. An itemsPerPage of zero or less returns every match.
        if (itemsPerPage > 0) {
            query.setMaxResults(itemsPerPage);
            query.setFirstResult(currentPage * itemsPerPage);
        }

        return query.getResultList();
    }

    @Override
    public List<Printer> searchPrinters(Long accountId, Long locationId, BigInteger printerId, String orderClause,
            int currentPage, int itemsPerPage) {

        // Uses the same filtering, order-clause check and paging as searchPrinterProducts, but
        // reads Printer itself and excludes soft-deleted printers (dispStatus "9").
        String sql = "from Printer where (accountId =:accountId) and (locationId =:locationId) and dispStatus !=:dispStatus";
        // dynamically create the query, to ignore the parameter which have null
        // value
        if (printerId != null && (BigInteger.ZERO.compareTo(printerId) == -1)) {
            sql += " and printerId =:printerId ";
        }
        if (!StringUtils.isNull(orderClause)) {
            if (!PosMessageManagerBean.ORDER_CLAUSE_PATTERN.matcher(orderClause).matches()) {
                throw new IllegalArgumentException("Invalid order clause");
            }
            sql += " " + orderClause;
        }
        TypedQuery<Printer> query = entityManager.createQuery(sql, Printer.class);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
        query.setParameter("dispStatus", "9");

        if (printerId != null && (BigInteger.ZERO.compareTo(printerId) == -1)) {
            query.setParameter("printerId", printerId);
        }

        if (itemsPerPage > 0) {
            query.setMaxResults(itemsPerPage);
            query.setFirstResult(currentPage * itemsPerPage);
        }

        return query.getResultList();

    }

    @Override
    public BigInteger addPrinterProduct(Printer printer, List<BigInteger> listProductId) {
        // Creates one visible link per product id. Location, account and registration data are
        // copied from the printer, and the update fields are set to the registration values. A
        // null or empty list adds nothing and still returns the printer id; any exception yields
        // -1.
        try {
            if (listProductId != null && listProductId.size() > 0) {

                for (BigInteger productId : listProductId) {
                    PrinterProduct bean = new PrinterProduct();
                    PrinterProductPK id = new PrinterProductPK();

                    id.setPrinterId(printer.getPrinterId());
                    id.setProductId(productId);
                    bean.setId(id);
                    bean.setDispStatus("1");
                    bean.setLocationId(printer.getLocationId());
                    bean.setAccountId(printer.getAccountId());
                    bean.setAccountNo(printer.getAccountNo());
                    bean.setRegUser(printer.getRegUser());
                    bean.setRegDttm(printer.getRegDttm());
                    bean.setUpdUser(printer.getRegUser());
                    bean.setUpdDttm(printer.getRegDttm());

                    entityManager.persist(bean);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            return new BigInteger("-1");
        }
        return printer.getPrinterId();
    }

    @Override
    public BigInteger updatePrinterProduct(BigInteger oldPrinterId, BigInteger oldProductId, Printer newPrinter,
            BigInteger newProductId) {

        // Rewrites the key of one link in place, so a link moves to another printer and product in
        // one statement; updDttm and updUser come from newPrinter. Returns the new printer id even
        // when no row matched, and -1 on exception.
        try {
            String sql = "update PrinterProduct set id.printerId = :newPrinterId, id.productId = :newProductId, updDttm =:updDttm, updUser =:updUser where id.printerId = :oldPrinterId and id.productId = :oldProductId";
            Query query = entityManager.createQuery(sql);
            query.setParameter("newPrinterId", newPrinter.getPrinterId());
            query.setParameter("newProductId", newProductId);
            query.setParameter("updDttm", newPrinter.getUpdDttm());
            query.setParameter("updUser", newPrinter.getUpdUser());
            query.setParameter("oldPrinterId", oldPrinterId);
            query.setParameter("oldProductId", oldProductId);
            query.executeUpdate();
            entityManager.flush();

        } catch (Exception e) {

            e.printStackTrace();
            return new BigInteger("-1");
        }
        return newPrinter.getPrinterId();

    }

    @Override
    public long deletePrinterProduct(BigInteger printerId, BigInteger productId) {

        // Deletes all links of the printer, or only the one for productId when that id is
        // positive; null, zero or a negative productId removes them all.
        try {

            String sql = "delete from PrinterProduct where id.printerId = :printerId";

            if (productId != null && (productId.compareTo(new BigInteger("0")) == 1)) {
                sql += " and id.productId =:productId ";
            }

            Query query = entityManager.createQuery(sql);
            query.setParameter("printerId", printerId);

            if (productId != null && (productId.compareTo(new BigInteger("0")) == 1)) {
                query.setParameter("productId", productId);
            }

            query.executeUpdate();
            entityManager.flush();
        } catch (Exception e) {

            e.printStackTrace();
            return -1;
        }

        return 0;
    }

}
