/*
 * Stores and queries images attached to products; an image with isDefault "1" serves as the sample
 * picture. Categories and favourites find their sample by joining ProductImage to Product or
 * FavouriteItem on the product id and taking at most one row. Writes go through the inherited
 * entityManager and use persist, a bulk JPQL update and a native delete.
 */
package ez.store.maintenance.ejb.session.manager.bean;

import ez.store.maintenance.ejb.entity.ProductImage;
import ez.store.maintenance.ejb.session.manager.IProductImageManager;

import java.math.BigInteger;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;
import javax.persistence.TypedQuery;

@Stateless
@Local({IProductImageManager.class})
public class ProductImageManagerBean extends BaseMaintenanceManagerBean implements
		IProductImageManager {

	@Override
	public ProductImage addProductImage(ProductImage bean) {
		entityManager.persist(bean);
		return bean;
	}

	// Bulk-updates all editable columns keyed by productImageId, so an image can also be moved to
	// another product. Returns 0 even when no row matched, and -1 on any exception.
	@Override
	public int updateProductImage(Long productImageId, ProductImage bean) {
		try {
			String sql = "update ProductImage set productId = :productId, productImageContent =:productImageContent, imagePosition =:imagePosition, isDefault =:isDefault, updDttm =:updDttm, updUser =:updUser where productImageId = :productImageId";
			Query query = entityManager.createQuery(sql);
			query.setParameter("productId", bean.getProductId());
			query.setParameter("productImageContent", bean.getProductImageContent());
			query.setParameter("imagePosition", bean.getImagePosition());
			query.setParameter("isDefault", bean.getIsDefault());
			query.setParameter("updDttm", bean.getUpdDttm());
			query.setParameter("updUser", bean.getUpdUser());
			query.setParameter("productImageId", productImageId);
			query.executeUpdate();
			 return 0;
		} catch (Exception e) {
			e.printStackTrace();
			 return -1;
		}

	}

	@Override
	public List<ProductImage> getProductImagebyIdProduct(BigInteger productId) {
		String sql = "from ProductImage where productId=:productId";
		TypedQuery<ProductImage> query = entityManager.createQuery(sql, ProductImage.class);
		query.setParameter("productId", productId);
		return query.getResultList();
	}

	@Override
	public void deleteProductImage(BigInteger productId) {
		// Removes every image of the product, default or not, directly from the table, then
		// flushes pending changes.
		String sql="delete from tbl_product_images where product_id = " + String.valueOf(productId);
		Query queryDeleteProductImage = entityManager.createNativeQuery(sql);
		queryDeleteProductImage.executeUpdate();
		entityManager.flush();
	}

	@Override
	public ProductImage getProductCategorySampleImage(Long productCategoryId) {
		// Picks the default image of the visible product (dispStatus "1") with the lowest
		// productId whose default category matches. Returns null when there is none.
		String sql = "select i from ProductImage as i, Product as p "
				+ "where i.productId = p.productId  and i.isDefault = :isDefault and p.dispStatus=:dispStatus and p.defaultProductCategoryId=:productCategoryId order by p.productId";

		TypedQuery<ProductImage> query = entityManager.createQuery(sql, ProductImage.class).setMaxResults(1);
		query.setParameter("productCategoryId", productCategoryId);
		query.setParameter("isDefault", "1");
		query.setParameter("dispStatus", "1");
		// Default return 1 ProductImage
		query.setMaxResults(1);
		List<ProductImage> imageList =  query.getResultList();
		if (imageList.size() > 0) {
			return imageList.get(0);
		}
		return null;
	}

	@Override
	public boolean productHasImage(BigInteger productId) {
		// Returns true when the product has at least one image of any kind, default or not.
		String sql = "select productId from ProductImage where productId=:productId";
		TypedQuery<BigInteger> query = entityManager.createQuery(sql, BigInteger.class);
		query.setParameter("productId", productId);
		List<BigInteger> imageList =  query.getResultList();
		if (imageList.size() > 0) {
			return true;
		}
		return false;
	}

	@Override
	public ProductImage getFavouriteSampleImage(Long accountId, Long locationId, Long favouriteId) {
		// Joins favourite items to their products' default images and returns one of them, or
		// null. With no order clause, the database decides which image comes back.
		String sql = "select i from ProductImage as i, FavouriteItem as f "
				+ "where i.productId = f.itemId  and i.isDefault = :isDefault  and f.favouriteId=:favouriteId ";

		TypedQuery<ProductImage> query = entityManager.createQuery(sql, ProductImage.class).setMaxResults(1);
		query.setParameter("favouriteId", favouriteId);
		query.setParameter("isDefault", "1");
		List<ProductImage> imageList =  query.getResultList();
		if (imageList.size() > 0) {
			return imageList.get(0);
		}
		return null;
	}

	@Override
	public boolean favouriteHasImage(Long accountId, Long locationId, Long favouriteId) {
		// Uses the same join as getFavouriteSampleImage, but reads at most one product id only to
		// learn whether a default image exists.
		String sql = "select i.productId from ProductImage as i, FavouriteItem as f "
				+ "where i.productId = f.itemId  and i.isDefault = :isDefault  and f.favouriteId=:favouriteId ";

		TypedQuery<BigInteger> query = entityManager.createQuery(sql, BigInteger.class).setMaxResults(1);
		query.setParameter("favouriteId", favouriteId);
		query.setParameter("isDefault", "1");
		List<BigInteger> imageList =  query.getResultList();
		if (imageList.size() > 0) {
			return true;
		}
		return false;
	}


}
