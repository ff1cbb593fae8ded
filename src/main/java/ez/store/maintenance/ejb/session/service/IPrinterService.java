/*
 * Declares printer operations keyed by BigInteger printer ids. They cover add, update and delete
 * of Printer entities, paged searches of printers and of ViewPrinterProduct rows, and add, delete
 * and update of printer-product links.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.Printer;
import ez.store.maintenance.ejb.entity.vo.ViewPrinterProduct;

import java.math.BigInteger;
import java.util.List;

public interface IPrinterService extends IBaseMaintenanceService {
    public Printer addPrinters(Printer printer);

    public BigInteger updatePrinters(BigInteger printerId,
	    Printer printer);

    /**
     * The delete takes the updating user as well as the id.
     */
    public long deletePrinters(BigInteger printerId, String updUser);

    public List<ViewPrinterProduct> searchPrinterProducts(Long chainId,
	    Long storeId, BigInteger printerId, BigInteger productId,
	    String orderClause, int page, int row);

    public List<Printer> searchPrinters(Long chainId, Long storeId,
	    BigInteger printerId, String orderClause, int page, int row);

    /**
     * Takes one printer and a list of product ids, and returns a BigInteger rather than a count.
     */
    public BigInteger addPrinterProduct(Printer printer,
	    List<BigInteger> productIds);

    public long deletePrinterProduct(BigInteger printerId, BigInteger productId);

    /**
     * Both the old printer id and the old product id are passed, with the new values given as a
     * Printer and a new product id.
     */
    public BigInteger updatePrinterProduct(BigInteger oldPrinterId,
	    BigInteger oldProductId, Printer printer, BigInteger newProductId);
}
