/*
 * One name/value row of the base_config table. ORMLite fills id on insert and uses the no-argument
 * constructor to build the rows it reads back.
 */
package com.garvevo.alfs.db.po;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 基础配置表
 */
@DatabaseTable(tableName = "base_config")
public class BaseConfig {
	@DatabaseField(generatedId = true)
	private Integer id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String value;

	public BaseConfig() {
	}

	public BaseConfig(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return "BaseConfig[id=" + id + ", name=" + name + ", value=" + value + "]";
	}
}
