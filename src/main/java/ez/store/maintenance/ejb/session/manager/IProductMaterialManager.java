package ez.store.maintenance.ejb.session.manager;

import ez.store.maintenance.ejb.entity.ProductMaterial;
import ez.store.maintenance.ejb.entity.ProductMaterialPK;
import ez.store.maintenance.ejb.entity.vo.ViewProductMaterial;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

public interface IProductMaterialManager extends IBaseMaintenanceManager{

	ProductMaterial addProductMaterial(ProductMaterial productMaterial);
	
	/**
	 * Takes the composite ProductMaterialPK and the new quantity, user and date rather than an
	 * entity.
	 */
	ProductMaterial updateProducetMaterial(ProductMaterialPK pk,BigDecimal quantity, String lastModifiedBy, Date lastModifiedDate);
	
	/**
	 * Takes the old and new unit ids together with the material id.
	 */
	void updateMaterialUnit(BigInteger materialId, Long oldMaterialUnitId, Long newMaterialUnitId, String lastModifiedBy, Date lastModifiedDate);

	void deleteProductMaterial(ProductMaterialPK pk);
	
	void deleteProductMaterialByProductId(BigInteger productId);

	ViewProductMaterial getViewProductMaterialById(ProductMaterialPK pk);
	
	// count product that use this material
	long countProductByMaterial(BigInteger materialId, Long materialUnitId);
	
	// count material that each product use
	long countMaterialByProduct(BigInteger productId);
}
