/*
 * Keeps per-product tax rows for an account and location. For taxes of type "1" (by amount), it
 * moves the product's price by retail price times taxPercent/100 whenever a tax enters or leaves
 * the applied state. Adding upserts each row and may adjust prices. Deleting first subtracts the
 * amount for rows still in effect, then marks the matched rows with dispStatus "9" instead of
 * removing them. Updating compares the stored dispStatus with the new one to choose the price
 * move, and listing builds a filtered, optionally ordered and paged query. The three writing
 * methods catch any exception and return a numeric code instead.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.ProductTax;
import ez.store.maintenance.ejb.session.manager.IProductTaxManager;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.regex.Pattern;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local(IProductTaxManager.class)
public class ProductTaxManagerBean extends BaseMaintenanceManagerBean implements IProductTaxManager{

	/**
	 * One ORDER BY item: a dotted property path such as id.productId, optionally followed by asc
	 * or desc.
	 */
	private static final String ORDER_ITEM =
		"[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)*(\\s+(asc|desc))?";

	/**
	 * Matches the whole string case-insensitively: "order by" followed by comma-separated items.
	 * So "order by taxPercent desc, id.productId" passes, while text with parentheses, quotes or
	 * semicolons does not.
	 */
	private static final Pattern ORDER_CLAUSE_PATTERN = Pattern.compile(
		"^\\s*order\\s+by\\s+" + ORDER_ITEM + "(\\s*,\\s*" + ORDER_ITEM + ")*\\s*$",
		Pattern.CASE_INSENSITIVE);

	/**
	 * Returns the clause unchanged when it matches and throws IllegalArgumentException otherwise,
	 * so callers can append the result straight to the query text.
	 */
	private static String checkOrderClause(String orderClause) {
		if (!ORDER_CLAUSE_PATTERN.matcher(orderClause).matches()) {
			throw new IllegalArgumentException("Invalid order clause");
		}
		return orderClause;
	}

	/**
	 * Upserts each tax in the list. A row already present for the same account, location, product
	 * and category is merged; any other is persisted. When isAddNew is false, amount taxes also
	 * adjust prices. Returns 1 on success, and also for a null or empty list, and -1 after
	 * printing any exception. With a non-empty list, a null isAddNew fails on unboxing and so
	 * yields -1.
	 */
	@Override
	public long addProductTax(List<ProductTax> listProductTax, Boolean isAddNew) {
		try {
			if(listProductTax != null && listProductTax.size() > 0){
				for(ProductTax bean: listProductTax){
					
					/* Look up whether productTax already exists. */
					String sql = "from ProductTax "
					            + "where (accountId =:accountId) "
								+ "and (locationId =:locationId) "
                                + "and id.productId =:productId "
					            + "and id.taxCategoryId =:taxCategoryId";
					TypedQuery<ProductTax> query = entityManager.createQuery(sql, ProductTax.class);
					query.setParameter("accountId", bean.getAccountId());
                    query.setParameter("locationId", bean.getLocationId());
					query.setParameter("productId", bean.getId().getProductId());
					query.setParameter("taxCategoryId", bean.getId().getTaxCategoryId());
					
					/* If productTax exist, then update. */
					List<ProductTax> list = query.getResultList();
					// The lookup chooses between merge and persist, because persist on a key that
					// already exists would fail.
					if(list != null && list.size() > 0){
						entityManager.merge(bean);
					}
					/* If productTax not exist, then insert. */
					else{
						entityManager.persist(bean);
					}
					
					/* If isAddNew is false then update price of product. */
					if(!isAddNew){
						/* If the tax type is by amount. */
						if("1".equals(bean.getTaxType())){
							/* Get product. */
							sql = "from Product where productId = :productId";
							TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
							queryProduct.setParameter("productId", bean.getId().getProductId());
							List<Product> listProduct = queryProduct.getResultList();
							for(Product product: listProduct){
								/* Calculate the change price of product. */
							    BigDecimal changePrice = product.getRetailPrice().multiply(new BigDecimal(bean.getTaxPercent().doubleValue() / 100));
								/* Status 0 with display status 1, or status 1 with display status 9, lowers the price. */
								if(("0".equals(bean.getStatus()) && "1".equals(bean.getDispStatus()))
										|| ("1".equals(bean.getStatus()) && "9".equals(bean.getDispStatus()))){
								// Example: retail price 200 and taxPercent 5 give a change of
								// about 10, so a price of 210 drops to about 200. The factor is
								// built from a double, so it carries that double's binary
								// expansion rather than exactly 0.05.
								product.setPrice(product.getPrice().subtract(changePrice));
								}
								else{
									// Every other status pair, including nulls, raises the price
									// by the same amount.
									product.setPrice(product.getPrice().add(changePrice));
								}
								entityManager.merge(product);
							}
						}
					}
				}
				// Both paths return 1, so callers cannot tell an empty list from a processed one.
				return 1;
			}
			return 1;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return -1;
	}

	/**
	 * Withdraws taxes that match the account and any positive location, category and product
	 * filters. For amount taxes still in effect, it subtracts the amount from product prices, then
	 * sets dispStatus to "9" on every matching row. Returns 0 on success and -1 after printing an
	 * exception.
	 */
	@Override
	public long deleteProductTax(Long accountId, Long locationId, BigInteger productId, Long taxId) {
		try {
			/* Find taxes which qualified. */
			String sql = "from ProductTax where accountId =:accountId ";
			if (locationId != null && locationId > 0) {
				sql += " and locationId =:locationId ";
			}
			if (taxId != null && taxId > 0) {
				sql += " and id.taxCategoryId =:taxId ";
			}
			if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
				sql += " and id.productId =:productId ";
			}
			// Only rows not yet withdrawn (dispStatus not "9") and not in status "0" have their
			// amount taken out. Repeating the call therefore subtracts nothing again for rows
			// already marked.
			sql += " and dispStatus !=:dispStatus and status !=:status ";
			TypedQuery<ProductTax> queryProductTax = entityManager.createQuery(sql, ProductTax.class);
			queryProductTax.setParameter("accountId", accountId);
			if (locationId != null && locationId > 0) {
				queryProductTax.setParameter("locationId", locationId);
			}
			if (taxId != null && taxId > 0) {
				queryProductTax.setParameter("taxId", taxId);
			}
			if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
				queryProductTax.setParameter("productId", productId);
			}
			queryProductTax.setParameter("dispStatus", "9");
			queryProductTax.setParameter("status", "0");
			List<ProductTax> list = queryProductTax.getResultList();
			/* Update price of product if type of tax is amount. */
			for (ProductTax productTax : list) {
				/* If the tax type is by amount. */
				if ("1".equals(productTax.getTaxType())) {
					/* Get product. */
					sql = "from Product where productId = :productId";
					TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
					queryProduct.setParameter("productId", productTax.getId().getProductId());
					List<Product> listProduct = queryProduct.getResultList();
					for (Product product : listProduct) {
						/* Calculate the change price of product. */
					    BigDecimal changePrice = product.getRetailPrice().multiply(new BigDecimal(productTax.getTaxPercent().doubleValue() / 100));
						product.setPrice(product.getPrice().subtract(changePrice));
						entityManager.merge(product);
					}
				}
			}

			
			// The marking update uses the same optional filters but no status condition, so rows
			// in status "0" are also marked "9", with no price change.
			sql = "update ProductTax set dispStatus =:dispStatus where accountId =:accountId ";
			if(locationId != null && locationId > 0){
				sql += " and locationId =:locationId ";
			}
			if(taxId != null && taxId > 0){
				sql += " and id.taxCategoryId =:taxId ";
			}
			if(productId != null && productId.compareTo(new BigInteger("0")) == 1){
				sql += " and id.productId =:productId ";
			}
			Query updateQuery = entityManager.createQuery(sql);
			updateQuery.setParameter("dispStatus", "9");
			updateQuery.setParameter("accountId", accountId);
			if(locationId != null && locationId > 0){
				updateQuery.setParameter("locationId", locationId);
			}
			if(taxId != null && taxId > 0){
				updateQuery.setParameter("taxId", taxId);
			}
			if(productId != null && productId.compareTo(new BigInteger("0")) == 1){
				updateQuery.setParameter("productId", productId);
			}
			updateQuery.executeUpdate();
			// Flush sends the bulk update and the merged prices before returning, so a failure
			// here lands in the catch and yields -1.
			entityManager.flush();
			
			
			
			return 0;
		}
		catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Lists taxes for an account and location, with optional product, category and dispStatus
	 * filters, an optional checked order clause and optional paging. locationId is always bound,
	 * so under JPQL equality a null location matches no rows.
	 */
	@Override
	public List<ProductTax> getTaxByProduct(Long accountId, Long locationId, BigInteger productId, Long taxCategoryId, String dispStatus, String orderClause, int currentPage, int itemsPerPage) {
        String sql = "from ProductTax where (accountId =:accountId) and (locationId =:locationId) ";
        if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
            sql += " and id.productId =:productId ";
        }
        if (taxCategoryId != null && taxCategoryId > 0) {
            sql += " and id.taxCategoryId =:taxCategoryId ";
        }
        if (!StringUtils.isNull(dispStatus)) {
            sql += " and dispStatus =:dispStatus ";
        }
        // The order clause goes after all conditions. An invalid clause makes checkOrderClause
        // throw IllegalArgumentException before the query is built, and this method does not catch
        // it.
        if (!StringUtils.isNull(orderClause)) {
            sql += " " + checkOrderClause(orderClause);
        }
        TypedQuery<ProductTax> query = entityManager.createQuery(sql, ProductTax.class);
        query.setParameter("accountId", accountId);
        query.setParameter("locationId", locationId);
        if (!StringUtils.isNull(dispStatus)) {
            query.setParameter("dispStatus", dispStatus);
        }
        if (productId != null && productId.compareTo(new BigInteger("0")) == 1) {
            query.setParameter("productId", productId);
        }
        if (taxCategoryId != null && taxCategoryId > 0) {
            query.setParameter("taxCategoryId", taxCategoryId);
        }

        // Paging is zero-based: currentPage 2 with itemsPerPage 10 skips 20 rows and returns rows
        // 21 to 30. An itemsPerPage of 0 or less returns every row and ignores currentPage.
        if (itemsPerPage > 0) {
            query.setMaxResults(itemsPerPage);
            query.setFirstResult(currentPage * itemsPerPage);
        }
        return query.getResultList();
	}

	/**
	 * Bulk update of the descriptive fields and status, scoped by account and whichever of
	 * location, category and product are positive. Then, for amount taxes whose dispStatus goes to
	 * "1" from another value, or from "1" to another, the product price goes up or down. Returns 0
	 * or -1; the exception is not logged.
	 */
	@Override
	public long updateProductTax(ProductTax productTax) {
		// The stored row is read before the bulk update, so oldDispStatus holds the value from
		// before the change. A missing row gives null, which counts as not "1".
		try{
			/* The stored tax, whose display status tells whether its amount is already in the price. */
			ProductTax oldTax = entityManager.find(ProductTax.class, productTax.getId());
			String oldDispStatus = oldTax != null ? oldTax.getDispStatus() : null;
			/* Update the tax which qualified. */
			String sql = "update ProductTax set productName =:productName, categoryName =:categoryName, taxPercent =:taxPercent, taxType =:taxType, status =:status,  dispStatus =:dispStatus where accountId =:accountId ";
			// Location, category and product narrow the update only when positive. A zero or null
			// value widens it to every value of that column within the account.
			if(productTax.getLocationId() != null && productTax.getLocationId() > 0){
				sql += " and locationId =:locationId ";
			}
			if(productTax.getId().getTaxCategoryId() != null && productTax.getId().getTaxCategoryId() > 0){
				sql += " and id.taxCategoryId =:taxId ";
			}
			if(productTax.getId().getProductId() != null && productTax.getId().getProductId().compareTo(new BigInteger("0")) == 1){
				sql += " and id.productId =:productId ";
			}
			Query query = entityManager.createQuery(sql);
			query.setParameter("accountId", productTax.getAccountId());
			if(productTax.getLocationId() != null && productTax.getLocationId() > 0){
				query.setParameter("locationId", productTax.getLocationId());
			}
			if(productTax.getId().getTaxCategoryId() != null && productTax.getId().getTaxCategoryId() > 0){
				query.setParameter("taxId", productTax.getId().getTaxCategoryId());
			}
			if(productTax.getId().getProductId() != null && productTax.getId().getProductId().compareTo(new BigInteger("0")) == 1){
				query.setParameter("productId", productTax.getId().getProductId());
			}
			query.setParameter("productName", productTax.getProductName());
			query.setParameter("categoryName", productTax.getCategoryName());
			query.setParameter("taxPercent", productTax.getTaxPercent());
			query.setParameter("taxType", productTax.getTaxType());
			query.setParameter("status", productTax.getStatus());
			query.setParameter("dispStatus", productTax.getDispStatus());
			query.executeUpdate();
			/* If the tax type is by amount and the display status changes between "1" and another. */
			if("1".equals(productTax.getTaxType()) && "1".equals(oldDispStatus) != "1".equals(productTax.getDispStatus())){
				/* Get product. */
				sql = "from Product where productId = :productId";
				TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
				queryProduct.setParameter("productId", productTax.getId().getProductId());
				List<Product> list = queryProduct.getResultList();
				for(Product product: list){
					/* Calculate the change price of product. */
				    BigDecimal changePrice = product.getRetailPrice().multiply(new BigDecimal(productTax.getTaxPercent().doubleValue() / 100));
					// Example with retail price 200 and 5 percent: a change from "0" to "1" adds
					// about 10, and a change from "1" to "9" subtracts it. If old and new are both
					// "1", or neither is, the check above fails and the price stays.
					if("1".equals(productTax.getDispStatus())){
						product.setPrice(product.getPrice().add(changePrice));
					}
					else{
						product.setPrice(product.getPrice().subtract(changePrice));
					}
					entityManager.merge(product);
				}
			}
			entityManager.flush();
			return 0;
		}
		catch (Exception e) {
			return -1;
		}
	}
}
