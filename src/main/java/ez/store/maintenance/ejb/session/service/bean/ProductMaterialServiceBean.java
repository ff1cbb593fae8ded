/*
 * Remote stateless facade for product-material rows. Each method fetches
 * ProductMaterialManagerBean through the inherited getManagerBean, casts it to
 * IProductMaterialManager and forwards its arguments unchanged, returning whatever the manager
 * returns. The bean keeps no fields, so calls share no state and need no order. Every check,
 * default and error case comes from the manager.
 */
package ez.store.maintenance.ejb.session.service.bean;

import ez.store.maintenance.ejb.entity.ProductMaterial;
import ez.store.maintenance.ejb.entity.ProductMaterialPK;
import ez.store.maintenance.ejb.entity.vo.ViewProductMaterial;
import ez.store.maintenance.ejb.session.manager.IProductMaterialManager;
import ez.store.maintenance.ejb.session.manager.bean.ProductMaterialManagerBean;
import ez.store.maintenance.ejb.session.service.IProductMaterialService;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import javax.ejb.Remote;
import javax.ejb.Stateless;

@Stateless
@Remote(IProductMaterialService.class)
public class ProductMaterialServiceBean extends BaseMaintenanceServiceBean implements IProductMaterialService {

	@Override
	public ProductMaterial addProductMaterial(ProductMaterial productMaterial) {
		// A fresh manager lookup and cast happen on every call. If the returned bean does not
		// implement IProductMaterialManager, the cast throws ClassCastException.
		return ((IProductMaterialManager) getManagerBean(ProductMaterialManagerBean.class)).addProductMaterial(productMaterial);
	}

	@Override
	public ProductMaterial updateProducetMaterial(ProductMaterialPK productMaterialPK, BigDecimal quantity, String userName, Date date) {
		// The user name and date come from the caller and are forwarded; no server time is taken
		// here.
		return ((IProductMaterialManager) getManagerBean(ProductMaterialManagerBean.class)).updateProducetMaterial(productMaterialPK, quantity, userName, date);
	}

	@Override
	public void updateMaterialUnit(BigInteger materialId, Long oldMaterialUnitId, Long newMaterialUnitId, String userName, Date date) {
		((IProductMaterialManager) getManagerBean(ProductMaterialManagerBean.class)).updateMaterialUnit(materialId, oldMaterialUnitId, newMaterialUnitId, userName, date);
	}

	@Override
	public void deleteProductMaterial(ProductMaterialPK productMaterialPK) {
		((IProductMaterialManager) getManagerBean(ProductMaterialManagerBean.class)).deleteProductMaterial(productMaterialPK);
	}

	@Override
	public void deleteProductMaterialByProductId(BigInteger productId) {
		((IProductMaterialManager) getManagerBean(ProductMaterialManagerBean.class)).deleteProductMaterialByProductId(productId);
	}

	@Override
	public long countMaterialByProduct(BigInteger productId) {
		return ((IProductMaterialManager) getManagerBean(ProductMaterialManagerBean.class)).countMaterialByProduct(productId);
	}

	@Override
	public long countProductByMaterial(BigInteger materialId, Long materialUnitId) {
		// Counts by material together with a unit id, whereas countMaterialByProduct takes only a
		// product id.
		return ((IProductMaterialManager) getManagerBean(ProductMaterialManagerBean.class)).countProductByMaterial(materialId, materialUnitId);
	}

	@Override
	public ViewProductMaterial getViewProductMaterialById(ProductMaterialPK productMaterialPK) {
		return ((IProductMaterialManager) getManagerBean(ProductMaterialManagerBean.class)).getViewProductMaterialById(productMaterialPK);
	}
}
