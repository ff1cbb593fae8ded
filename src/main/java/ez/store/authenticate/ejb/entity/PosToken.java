package ez.store.authenticate.ejb.entity;

import java.io.Serializable;

/**
 * A POS license token already handed out by the authentication side. Callers pass a list of them
 * to IPosService.registerPos and getToken so that their token codes are treated as taken. This
 * module only reads the token code; it neither persists nor queries tokens, so the class is a plain
 * serializable value, not a mapped entity.
 */
public class PosToken implements Serializable {
	private static final long serialVersionUID = 1L;

	/** The token code, 1..maxPos; unboxed by the callers, so it must not be null. */
	private Integer tokenCode;

	public PosToken() {
	}

	public PosToken(Integer tokenCode) {
		this.tokenCode = tokenCode;
	}

	public Integer getTokenCode() {
		return tokenCode;
	}

	public void setTokenCode(Integer tokenCode) {
		this.tokenCode = tokenCode;
	}
}
