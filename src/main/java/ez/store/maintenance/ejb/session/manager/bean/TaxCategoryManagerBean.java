/*
 * Maintains an account's tax categories and keeps product prices in step with them.
 * searchTaxCategory and getTaxCategoryByName read categories, and getCountAllTaxCategory counts
 * the products that use a category as their default. insertTaxCategory, updateTaxCategory and
 * updateTaxValue each call caculatePrice, which adds or subtracts retailPrice × percent / 100 on
 * the price of each affected product. The two updates also rewrite the category row and its
 * ProductTax copies. All work goes through the entityManager inherited from
 * BaseMaintenanceManagerBean, and write failures come back as -1 or null instead of being thrown.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.Product;
import ez.store.maintenance.ejb.entity.TaxCategory;
import ez.store.maintenance.ejb.session.manager.ITaxCategoryManager;
import ez.utils.string.StringUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

/**
 * Stateless and exposed through the local ITaxCategoryManager view, so it keeps no per-caller
 * state between calls. Every method works only from its arguments and the inherited entityManager.
 */
@Stateless
@Local(ITaxCategoryManager.class)
public class TaxCategoryManagerBean extends BaseMaintenanceManagerBean implements ITaxCategoryManager {

	
	/**
	 * Lists an account's categories whose dispStatus is not "9", optionally narrowed to one
	 * location and to names containing the keyword. A null or non-positive locationId means every
	 * location. Each optional clause is added to the string and then bound under the same test.
	 * Changing one test without the other leaves an unbound or unknown parameter, and the query
	 * fails.
	 */
	@Override
	public List<TaxCategory> searchTaxCategory(Long accountId, Long locationId, String keyword) {
		String sql = "from TaxCategory where accountId = :accountId and dispStatus != :dispStatus";
		if (locationId != null && locationId > 0) {
			sql = sql + " and locationId = :locationId";
		}
		if(!StringUtils.isNull(keyword)) {
			sql += " and (categoryName LIKE :keyword)";
		}
		TypedQuery<TaxCategory> query = entityManager.createQuery(sql, TaxCategory.class);
		query.setParameter("accountId", accountId);
		query.setParameter("dispStatus", "9");
		if (locationId != null && locationId > 0) {
			query.setParameter("locationId", locationId);
		}
		if (!StringUtils.isNull(keyword)) {
			// Wrapping in % lets LIKE match anywhere in the name, so keyword "VAT" becomes "%VAT%"
			// and matches "Local VAT 5".
			query.setParameter("keyword", "%" + keyword + "%");
		}
		List<TaxCategory> resultList = query.getResultList();

		return resultList;
	}
	/**
	 * Finds live categories at the location that clash with a proposed one, either by an equal
	 * name or by an equal percent; one match is enough. A positive taxCategoryId leaves that row
	 * out, so editing category 7 does not clash with itself. A null or 0 id checks against every
	 * row at the location.
	 */
	@Override
	public List<TaxCategory> getTaxCategoryByName(Long locationId, Long taxCategoryId,
			String taxCategoryName, BigDecimal taxPercent) {
		String sql = "from TaxCategory where locationId = :locationId and dispStatus != :dispStatus "
				+ "and (categoryName = :taxCategoryName or taxPercent = :taxPercent)";
		if (taxCategoryId != null && taxCategoryId > 0) {
			sql += " and taxCategoryId != :taxCategoryId";
		}
		TypedQuery<TaxCategory> query = entityManager.createQuery(sql, TaxCategory.class);
		query.setParameter("locationId", locationId);
		query.setParameter("dispStatus", "9");
		query.setParameter("taxCategoryName", taxCategoryName);
		query.setParameter("taxPercent", taxPercent);
		if (taxCategoryId != null && taxCategoryId > 0) {
			query.setParameter("taxCategoryId", taxCategoryId);
		}
		List<TaxCategory> resultList = query.getResultList();
		return resultList;
	}
	/**
	 * Counts the products whose default_tax_category_id equals the id and whose disp_status is not
	 * 9. It does this with a native SQL query on tbl_products, so it uses table and column names,
	 * not entity fields.
	 */
	@Override
	public long getCountAllTaxCategory(Long taxCategoryId) {
		long count = 0;
		String sql = "select count(product_id) from tbl_products where disp_status != 9 and default_tax_category_id = "
				+ taxCategoryId;

		Query query = entityManager.createNativeQuery(sql);
		Object countProduct = query.getSingleResult();
		if(countProduct != null){
			// The cast expects the driver to return the count as BigInteger, which is then
			// narrowed to long. A null result leaves count at 0.
			BigInteger c = (BigInteger) countProduct;
			count = c.longValue();
		}
		return count;
	}
	/**
	 * Updates a category's editable fields and stamps updDttm with the current time. Returns 0, or
	 * -1 when any step throws. Prices are recalculated before the bulk update so that
	 * caculatePrice reads the stored row, with its old percent and isDefault, to compare against.
	 */
	@Override
	public int updateTaxCategory(TaxCategory taxCategory) {

		try {
			//Update Price for Product
			caculatePrice(taxCategory,false);
			String sql = "update TaxCategory set categoryName = :categoryName, type = :type, "
					+ "taxPercent = :taxPercent, isDefault = :isDefault,  description = :description, updDttm = :updDttm, updUser = :updUser where taxCategoryId = :taxCategoryId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("categoryName", taxCategory.getCategoryName());
			query.setParameter("type", taxCategory.getType());
			query.setParameter("taxPercent", taxCategory.getTaxPercent());
			query.setParameter("isDefault", taxCategory.getIsDefault());
			query.setParameter("description", taxCategory.getDescription());
			query.setParameter("updDttm", new Date());
			query.setParameter("updUser", taxCategory.getUpdUser());
			query.setParameter("taxCategoryId", taxCategory.getTaxCategoryId());
			query.executeUpdate();
			// ProductTax rows hold their own copy of the category name and percent, so they are
			// rewritten here to match the category under the same id.
			sql = "update ProductTax set categoryName = :categoryName, taxPercent = :taxPercent "
					+ "where id.taxCategoryId = :taxCategoryId";
			query = entityManager.createQuery(sql);
			query.setParameter("categoryName", taxCategory.getCategoryName());
			query.setParameter("taxPercent", taxCategory.getTaxPercent());
			query.setParameter("taxCategoryId", taxCategory.getTaxCategoryId());
			query.executeUpdate();
			// Flushing inside the try sends pending writes to the database now, including the
			// products merged by caculatePrice. A database failure therefore surfaces here, is
			// caught, and is returned as -1.
			entityManager.flush();

			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Persists the new category, reprices products when it is a default, and returns it, or null
	 * if anything throws. persist comes first because the repricing subquery filters ProductTax by
	 * this category's id. No ProductTax rows are written here.
	 */
	@Override
	public TaxCategory insertTaxCategory(TaxCategory taxCategory) {

		try {
			entityManager.persist(taxCategory);
			caculatePrice(taxCategory,true);
			entityManager.flush();
			return taxCategory;
		} catch (Exception e) {
			return null;
		}	
	}

	/**
	 * Reprices products, then changes only the percent, on the category and on its ProductTax
	 * copies. Returns 0 or -1 like updateTaxCategory.
	 */
	@Override
	public int updateTaxValue(TaxCategory taxCategory) {
		try {
			//Update Price for Product
			caculatePrice(taxCategory,false);
			// Only the percent is written here, yet caculatePrice still compares the passed
			// isDefault with the stored one. A differing flag is therefore repriced as a default
			// switch, while this update leaves the stored isDefault unchanged.
			String sql = "update TaxCategory set taxPercent = :taxPercent where taxCategoryId = :taxCategoryId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("taxPercent", taxCategory.getTaxPercent());
			query.setParameter("taxCategoryId", taxCategory.getTaxCategoryId());
			query.executeUpdate();
			sql = "update ProductTax set taxPercent = :taxPercent where id.taxCategoryId = :taxCategoryId";
			query = entityManager.createQuery(sql);
			query.setParameter("taxPercent", taxCategory.getTaxPercent());
			query.setParameter("taxCategoryId", taxCategory.getTaxCategoryId());
			query.executeUpdate();
			
			entityManager.flush();
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	/**
	 * Adjusts each affected product's price by retailPrice × percent / 100 and merges it; products
	 * with a null retailPrice are skipped. With addNew true the category is treated as just
	 * inserted. Otherwise the stored row is loaded and compared with the incoming one. A product
	 * is affected by a default category when includeTaxOption is "1" and it has no ProductTax row
	 * for this category with status "0" and dispStatus other than "9". Every query is limited to
	 * the account, and to the location when locationId is positive.
	 */
	private void caculatePrice(TaxCategory taxCategory, Boolean addNew){
		if(addNew){
			BigDecimal changeValue = taxCategory.getTaxPercent();
			// On insert, only a category whose isDefault is "1" changes prices. Any other value
			// leaves every product untouched.
			if ("1".equals(taxCategory.getIsDefault())) {
				//Lay ra list Product
				String sql = "select productId from Product where productId not in " +
						"(select id.productId from ProductTax where id.taxCategoryId = :taxCategoryId and status = :status and dispStatus != :dispStatus)" +
						" and includeTaxOption = :includeTaxOption and accountId = :accountId";
				if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
					sql += " and locationId = :locationId";
				}
				// The ids are fetched first. A second query then loads those products as entities,
				// so the loop can change and merge them.
				TypedQuery<BigInteger> query = entityManager.createQuery(sql, BigInteger.class);
				query.setParameter("taxCategoryId", taxCategory.getTaxCategoryId());
				query.setParameter("status", "0");
				query.setParameter("includeTaxOption", "1");
				query.setParameter("dispStatus", "9");
				query.setParameter("accountId", taxCategory.getAccountId());
				if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
				query.setParameter("locationId", taxCategory.getLocationId());
				}
				List<BigInteger> listProduct = query.getResultList();	
				// The entity query runs only with a non-empty id list, so IN is never handed an
				// empty collection.
				if(listProduct != null && listProduct.size() > 0){
					sql = "from Product where productId in (:listProductIds) and accountId = :accountId";
					if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
						sql += " and locationId = :locationId";
					}
					TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
					queryProduct.setParameter("listProductIds", listProduct);
					queryProduct.setParameter("accountId", taxCategory.getAccountId());
					if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
						queryProduct.setParameter("locationId", taxCategory.getLocationId());
					}
					List<Product> list = queryProduct.getResultList();
					for(Product product: list){
						if(product.getRetailPrice() != null){
							// Example: retailPrice 200 at 8 percent gives a factor of 8/100 = 0.08
							// as a double, so changePrice is 16 and price rises by 16, up to the
							// double's binary rounding. The change is added to price, not to
							// retailPrice, so retailPrice stays the base for later changes.
							BigDecimal changePrice = product.getRetailPrice().multiply(new BigDecimal((changeValue.doubleValue()/100)));
							product.setPrice(product.getPrice().add(changePrice));
							entityManager.merge(product);
						}
					}
				}
			}
		} else {
			String sql = "from TaxCategory where taxCategoryId = :taxCategoryId";
			TypedQuery<TaxCategory> queryTax = entityManager.createQuery(sql, TaxCategory.class);
			queryTax.setParameter("taxCategoryId", taxCategory.getTaxCategoryId());
			// oldTax is the stored category, read before the caller's bulk update, and it supplies
			// the previous percent and isDefault. getSingleResult throws when no row matches. The
			// next step dereferences oldTax.getIsDefault(), so a missing row or a null stored flag
			// ends in the caller's -1.
			TaxCategory oldTax = queryTax.getSingleResult();
			
			//1.Case thay doi IsDefault
			if(!oldTax.getIsDefault().equals(taxCategory.getIsDefault())){
				// 3.2 IsDefault tu 1 -> 0 
				if(!"1".equals(taxCategory.getIsDefault())){
					//		- Tinh gia cua cac Product 
					//		  	  + Lay list ProductIds co Tax la tax hien tai, ->	:productId
					//			  + Neu > 0 thi	: Product where productId not in :productId
					//		  	  + Neu = 0	: Product where product Default
					sql = "select id.productId from ProductTax where  id.taxCategoryId = :taxCategoryId and status = :status and dispStatus != :dispStatus and accountId = :accountId";
					// When default is switched off, the linked product ids are collected here.
					// Products with an active ProductTax link to this category keep their price,
					// because the category still applies to them directly.
					if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
						sql += " and locationId = :locationId";
					}
					TypedQuery<BigInteger> queryProductId = entityManager.createQuery(sql, BigInteger.class);
					queryProductId.setParameter("taxCategoryId", taxCategory.getTaxCategoryId());
					queryProductId.setParameter("status", "0");
					queryProductId.setParameter("dispStatus", "9");
					queryProductId.setParameter("accountId", taxCategory.getAccountId());
					if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
						queryProductId.setParameter("locationId", taxCategory.getLocationId());
					}
					List<BigInteger> listProduct = queryProductId.getResultList();	
					if(listProduct != null && listProduct.size() > 0){
						// The remaining includeTaxOption "1" products lose the old percent. For
						// example, retailPrice 50 at a stored 10 percent lowers price by 5,
						// whatever new percent was passed in.
						sql = "from Product where productId not in (:listProductIds) and includeTaxOption = :includeTaxOption and accountId = :accountId";
						if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
							sql += " and locationId = :locationId";
						}
						TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
						queryProduct.setParameter("listProductIds", listProduct);
						queryProduct.setParameter("includeTaxOption", "1");
						queryProduct.setParameter("accountId", taxCategory.getAccountId());
						if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
							queryProduct.setParameter("locationId", taxCategory.getLocationId());
						}
						List<Product> list = queryProduct.getResultList();
						for(Product product: list){
							if(product.getRetailPrice() != null){
								BigDecimal changePrice = product.getRetailPrice().multiply(new BigDecimal((oldTax.getTaxPercent().doubleValue()/100)));
								product.setPrice(product.getPrice().subtract(changePrice));
								entityManager.merge(product);
							}
						}
					} else {
						// With no linked products there is nothing to exclude. This query, with no
						// NOT IN clause, reduces every includeTaxOption "1" product of the
						// account, and of the location when given, by the old percent.
						sql = "from Product where includeTaxOption = :includeTaxOption and accountId = :accountId";
						if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
							sql += " and locationId = :locationId";
						}
						TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
						queryProduct.setParameter("includeTaxOption", "1");
						queryProduct.setParameter("accountId", taxCategory.getAccountId());
						if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
							queryProduct.setParameter("locationId", taxCategory.getLocationId());
						}
						List<Product> list = queryProduct.getResultList();
						for(Product product: list){
							if(product.getRetailPrice() != null){
								BigDecimal changePrice = product.getRetailPrice().multiply(new BigDecimal((oldTax.getTaxPercent().doubleValue()/100)));
								product.setPrice(product.getPrice().subtract(changePrice));
								entityManager.merge(product);
							}
						}
					}
					
				}
				// 3.1 IsDefault tu 0 -> 1
				else {
					//		- Tinh gia cua cac Product 
					//		  	  + Lay list ProductIds chua co Tax hien tai
					//			  + Neu > 0 thi	: cong thue vao gia cac Product do
					sql = "select productId from Product where productId not in " +
							"(select id.productId from ProductTax where id.taxCategoryId = :taxCategoryId and status = :status and dispStatus != :dispStatus)" +
							" and includeTaxOption = :includeTaxOption and accountId = :accountId";
					if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
						sql += " and locationId = :locationId";
					}
					TypedQuery<BigInteger> queryProductId = entityManager.createQuery(sql, BigInteger.class);
					queryProductId.setParameter("taxCategoryId", taxCategory.getTaxCategoryId());
					queryProductId.setParameter("status", "0");
					queryProductId.setParameter("includeTaxOption", "1");
					queryProductId.setParameter("dispStatus", "9");
					queryProductId.setParameter("accountId", taxCategory.getAccountId());
					if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
						queryProductId.setParameter("locationId", taxCategory.getLocationId());
					}
					List<BigInteger> listProduct = queryProductId.getResultList();	
					if(listProduct != null && listProduct.size() > 0){
						sql = "from Product where productId in (:listProductIds) and accountId = :accountId";
						if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
							sql += " and locationId = :locationId";
						}
						TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
						queryProduct.setParameter("listProductIds", listProduct);
						queryProduct.setParameter("accountId", taxCategory.getAccountId());
						if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
							queryProduct.setParameter("locationId", taxCategory.getLocationId());
						}
						List<Product> list = queryProduct.getResultList();
						for(Product product: list){
							if(product.getRetailPrice() != null){
								// The new percent is added, not the old one. For example,
								// retailPrice 40 with a new 5 percent adds 2 to price.
								BigDecimal changePrice = product.getRetailPrice().multiply(new BigDecimal((taxCategory.getTaxPercent().doubleValue()/100)));
								product.setPrice(product.getPrice().add(changePrice));
								entityManager.merge(product);
							}
						}
					}
				}
			} else {
			//2.Case la thuoc tinh IsDefault khong thay doi.
				//2.1 TaxPercent thay doi
				if(oldTax.getTaxPercent() != taxCategory.getTaxPercent()){
					//2.1.1 IsDefault = 1
					if("1".equals(taxCategory.getIsDefault())){
						// Xet xem Product nao la IsDefault 
						sql = "select productId from Product where productId not in " +
								"(select id.productId from ProductTax where id.taxCategoryId = :taxCategoryId and status = :status and dispStatus != :dispStatus)" +
								" and includeTaxOption = :includeTaxOption and accountId = :accountId";
						if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
							sql += " and locationId = :locationId";
						}
						TypedQuery<BigInteger> queryProductId = entityManager.createQuery(sql, BigInteger.class);
						queryProductId.setParameter("taxCategoryId", taxCategory.getTaxCategoryId());
						queryProductId.setParameter("status", "0");
						queryProductId.setParameter("includeTaxOption", "1");
						queryProductId.setParameter("dispStatus", "9");
						queryProductId.setParameter("accountId", taxCategory.getAccountId());
						if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
							queryProductId.setParameter("locationId", taxCategory.getLocationId());
						}
						List<BigInteger> listProduct = queryProductId.getResultList();	
						if(listProduct != null && listProduct.size() > 0){
							sql = "from Product where productId in (:listProductIds) and accountId = :accountId";
							if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
								sql += " and locationId = :locationId";
							}
							TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
							queryProduct.setParameter("listProductIds", listProduct);
							queryProduct.setParameter("accountId", taxCategory.getAccountId());
							if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
								queryProduct.setParameter("locationId", taxCategory.getLocationId());
							}
							List<Product> list = queryProduct.getResultList();
							for(Product product: list){
								if(product.getRetailPrice() != null){
									// Price moves by the difference between the new and old
									// percents. With old 8, new 10 and retailPrice 50, changeTax
									// is 2 and 1 is added. A new 5 gives changeTax -3, so adding a
									// negative change lowers price by 1.5.
									Double changeTax = taxCategory.getTaxPercent().doubleValue() - oldTax.getTaxPercent().doubleValue();
									BigDecimal changePrice = product.getRetailPrice().multiply(new BigDecimal(changeTax.doubleValue()/100));
									product.setPrice(product.getPrice().add(changePrice));
									entityManager.merge(product);
								}
							}
						}
					} else {
					//2.1.2	IsDefault = 0
						sql = "select id.productId from ProductTax where id.taxCategoryId = :taxCategoryId and accountId = :accountId"
								+ " and dispStatus != :dispStatus and status != :status";
						if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
							sql += " and locationId = :locationId";
						}
						TypedQuery<BigInteger> queryProductId = entityManager.createQuery(sql, BigInteger.class);
						queryProductId.setParameter("taxCategoryId", taxCategory.getTaxCategoryId());
						queryProductId.setParameter("accountId", taxCategory.getAccountId());
						queryProductId.setParameter("dispStatus", "9");
						queryProductId.setParameter("status", "0");
						if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
							queryProductId.setParameter("locationId", taxCategory.getLocationId());
						}
						// For a non-default category, this lookup takes the category's ProductTax
						// rows that are not removed. Only those linked products with
						// includeTaxOption "1" are repriced.
						List<BigInteger> listProduct = queryProductId.getResultList();	
						if(listProduct != null && listProduct.size() > 0){
							sql = "from Product where productId in (:listProductIds) and includeTaxOption = :includeTaxOption and accountId = :accountId";
							if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
								sql += " and locationId = :locationId";
							}
							TypedQuery<Product> queryProduct = entityManager.createQuery(sql, Product.class);
							queryProduct.setParameter("listProductIds", listProduct);
							queryProduct.setParameter("includeTaxOption", "1");
							queryProduct.setParameter("accountId", taxCategory.getAccountId());
							if(taxCategory.getLocationId() != null && taxCategory.getLocationId() > 0){
								queryProduct.setParameter("locationId", taxCategory.getLocationId());
							}
							List<Product> list = queryProduct.getResultList();
							for(Product product: list){
								if(product.getRetailPrice() != null){
									// This uses the same difference rule as the default branch:
									// new percent minus stored percent, applied to retailPrice and
									// added to price.
									Double changeTax = taxCategory.getTaxPercent().doubleValue() - oldTax.getTaxPercent().doubleValue();
									BigDecimal changePrice = product.getRetailPrice().multiply(new BigDecimal(changeTax.doubleValue()/100));
									product.setPrice(product.getPrice().add(changePrice));
									entityManager.merge(product);
								}
							}
						}
					}
				}
			}
		}
	}
}
