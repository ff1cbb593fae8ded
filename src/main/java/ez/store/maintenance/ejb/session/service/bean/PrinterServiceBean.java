/*
 * Exposes printer operations as a remote stateless EJB, handing each call to the printer manager
 * and returning its result unchanged. It covers printers and the links between printers and
 * products, with paged searches for both. Printer and product ids are BigInteger while account and
 * location ids are Long, matching the manager's signatures.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.Printer;
import ez.store.maintenance.ejb.entity.vo.ViewPrinterProduct;
import ez.store.maintenance.ejb.session.manager.IPrinterManager;
import ez.store.maintenance.ejb.session.manager.bean.PrinterManagerBean;
import ez.store.maintenance.ejb.session.service.IPrinterService;

import java.math.BigInteger;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IPrinterService.class)
public class PrinterServiceBean extends BaseMaintenanceServiceBean implements IPrinterService{
	
	/**
     * Gets the Manager bean.
     * 
     * @return the Manager bean.
     */
    private IPrinterManager getPrinterManager() {
        // Each call repeats the base-class lookup and casts it to IPrinterManager; no instance is
        // kept in a field.
        return (IPrinterManager)(getManagerBean(PrinterManagerBean.class));
    }
    
	@Override
	public Printer addPrinters(Printer bean) {
		return this.getPrinterManager().addPrinters(bean);
	}

	@Override
	public BigInteger updatePrinters(BigInteger printerId, Printer bean) {
		return this.getPrinterManager().updatePrinters(printerId, bean);
	}

	@Override
	public long deletePrinters(BigInteger printerId, String updUser) {
		return this.getPrinterManager().deletePrinters(printerId, updUser);
	}

	@Override
	public List<ViewPrinterProduct> searchPrinterProducts(Long accountId, Long locationId, BigInteger printerId, BigInteger productId, String orderClause,  int currentPage, int itemsPerPage) {
		// Either printerId or productId may narrow the link search; paging values are passed
		// through without checks.
		return this.getPrinterManager().searchPrinterProducts(accountId, locationId, printerId, productId, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public List<Printer> searchPrinters(Long accountId, Long locationId, BigInteger printerId, String orderClause, int currentPage, int itemsPerPage) {
		return this.getPrinterManager().searchPrinters(accountId, locationId, printerId, orderClause, currentPage, itemsPerPage);
	}

	@Override
	public BigInteger addPrinterProduct(Printer printer, List<BigInteger> listProductId) {
		// One printer is linked to a whole list of product ids in a single manager call, which
		// returns a single BigInteger.
		return this.getPrinterManager().addPrinterProduct(printer, listProductId);
	}

	@Override
	public long deletePrinterProduct(BigInteger printerId, BigInteger productId) {
		return this.getPrinterManager().deletePrinterProduct(printerId, productId);
	}

	@Override
	public BigInteger updatePrinterProduct(BigInteger oldPrinterId,BigInteger oldProductId,Printer newPrinter, BigInteger newProductId) {
		// Both the old printer and product ids and the new values are passed together, so the
		// manager can find the existing link and replace it in one call.
		return this.getPrinterManager().updatePrinterProduct(oldPrinterId,oldProductId, newPrinter, newProductId);
	}

}
