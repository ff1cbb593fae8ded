/*
 * Declares operations on product-material links keyed by ProductMaterialPK: add, a quantity update
 * with user and date, delete, and a view lookup. Bulk steps and counts keyed by product or
 * material id are also declared.
 */
package ez.store.maintenance.ejb.session.service;

import ez.store.maintenance.ejb.entity.ProductMaterial;
import ez.store.maintenance.ejb.entity.ProductMaterialPK;
import ez.store.maintenance.ejb.entity.vo.ViewProductMaterial;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public interface IProductMaterialService extends IBaseMaintenanceService {

	public ProductMaterial addProductMaterial(
			ProductMaterial productMaterial);

	/**
	 * Only the quantity and audit values are passed, so other fields of the link cannot be changed
	 * through this call.
	 */
	public ProductMaterial updateProducetMaterial(
			ProductMaterialPK productMaterialPK, BigDecimal quantity, String username, Date lastupdate);


	/**
	 * Takes an old and a new material unit id for one material id, plus the updating user and
	 * date.
	 */
	public void updateMaterialUnit(BigInteger materialId, Long oldMaterialUnitId, Long newMaterialUnitId, String username, Date lastUpdateDate);

	public void deleteProductMaterial(ProductMaterialPK productMaterialPK);

	public void deleteProductMaterialByProductId(BigInteger productId);

	public long countMaterialByProduct(BigInteger productId);
	
	/**
	 * Unlike countMaterialByProduct, this count also takes a material unit id.
	 */
	public long countProductByMaterial(BigInteger materialId, Long materialUnitId);
	
	public ViewProductMaterial getViewProductMaterialById(ProductMaterialPK productMaterialPK);

}
